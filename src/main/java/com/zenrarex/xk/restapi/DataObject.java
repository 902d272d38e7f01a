/*
 * Base for objects built from a JSON object; subclasses read its fields in parse and rebuild JSON
 * in generateJSON.
 */
package com.zenrarex.xk.restapi;

import org.json.simple.JSONObject;

/**
 * 기능 같은 효율적인 구현을 위한 객체.
 *
 */
public abstract class DataObject {

    private JSONObject json;
    private String jsonString;

    public DataObject(JSONObject json) {
        this.json = json;
        this.jsonString = this.json.toJSONString();
    }

    /**
     * Leaves json null, and because the field is private with no setter, getJSONObject then
     * returns null.
     */
    public DataObject () {
    }

    public JSONObject getJSONObject() {
        return json;
    }

    public abstract JSONObject generateJSON();

    public abstract void parse();

}
