/*
 * Builds the JSON body for a site filter query on a list of hashes, with Type fixed to Site.
 */
package com.zenrarex.xk.restapi.filter.site;

import com.zenrarex.xk.restapi.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class RequestSiteFilter extends Request implements AbstractRequestSiteFilter {

    private String type="Site";
    private List<String> hashes= new ArrayList<String>();

    /**
     * The caller's entries are copied, so later changes to that list do not affect this request; a
     * null list makes addAll throw NullPointerException.
     */
    public RequestSiteFilter(List<String> hashes){
        this.hashes.addAll(hashes);
    }

    @Override
    public JSONArray getHash() {
        // Null entries are skipped: the hashes [a, null, b] produce the array [a, b], and an empty
        // or all-null list gives an empty array.
        JSONArray list = new JSONArray();
        for(int i=0;i<hashes.size();i++){
            String hash = hashes.get(i);
            if(hash !=null){
                list.add(hash);
            }
        }
        return list;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public JSONObject getJson(){
        JSONObject jsonObject = super.getJson();

        putValue(jsonObject,TYPE, getType());
        // getHash always returns an array, so Hash is written even when that array is empty.
        if(getHash() != null) {
            jsonObject.put(HASH, getHash());
        }

        return jsonObject;
    }
}
