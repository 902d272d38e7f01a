/*
 * Builds the app-list request body by taking the base Request JSON and adding the Type key to it.
 */
package com.zenrarex.xk.restapi.config.applist;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestAppList extends Request implements AbstractRequestAppList{

    private String type;

    public RequestAppList(int product, String serial, String type) {
        super(product, serial);
        this.type = type;
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * Type is added only when it is non-null; with a null type, the base body is sent unchanged.
     */
    @Override
    public JSONObject getJson() {
        JSONObject jobject = super.getJson();
        if(getType() != null) jobject.put(TYPE, getType());
        return jobject;
    }
}
