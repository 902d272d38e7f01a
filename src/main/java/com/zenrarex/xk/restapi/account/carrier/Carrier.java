/*
 * One carrier entry: parse copies the Carrier and Name strings out of the wrapped JSON, and
 * generateJSON writes back only the fields that are set.
 */
package com.zenrarex.xk.restapi.account.carrier;

import com.zenrarex.xk.restapi.DataObject;

import org.json.simple.JSONObject;

/**
 * 통신사 정보
 *
 */
public class Carrier extends DataObject implements AbstractCarrier {

    private String carrier;
    private String name;

    public Carrier(JSONObject json) {
        super(json);
    }

    @Override
    public String getCarrier() {
        return carrier;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void parse() {
        // Each field has its own try, so a value that is not a string leaves only that field null;
        // the getters return null until parse is called.
        try { carrier = (String) getJSONObject().get(CARRIER); } catch (Exception e) { }
        try { name = (String) getJSONObject().get(NAME); } catch (Exception e) { }
    }

    @Override
    public JSONObject generateJSON() {
        JSONObject data = new JSONObject();

        // Null fields are left out, so parsing an entry with no Name and regenerating it gives
        // JSON without a Name key.
        if (getCarrier() != null) {
            data.put(CARRIER, getCarrier());
        }
        if (getName() != null) {
            data.put(NAME, getName());
        }

        return data;
    }

}
