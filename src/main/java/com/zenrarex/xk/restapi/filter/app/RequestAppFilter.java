/*
 * Builds the JSON body for an app filter query on a single hash, with Type fixed to App.
 */
package com.zenrarex.xk.restapi.filter.app;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class RequestAppFilter extends Request implements AbstractRequestAppFilter {

    private String type="App";
    private String hash=null;

    /**
     * No product or serial is passed here, so the object relies on Request's no-argument
     * constructor.
     */
    public RequestAppFilter(String hash){
        this.hash = hash;
    }

    @Override
    public JSONArray getHash() {
        // Each call builds a new one-element array, so the result is never null; a null hash
        // yields [null] rather than an empty array.
        JSONArray hash = new JSONArray();
        hash.add(this.hash);
        return hash;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public JSONObject getJson(){
        JSONObject jsonObject = super.getJson();

        putValue(jsonObject,TYPE, getType());
        // getHash never returns null, so the Hash key is always written.
        if(getHash() != null) {
            jsonObject.put(HASH, getHash());
        }

        return jsonObject;
    }
}
