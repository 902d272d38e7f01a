/*
 * Carries one visited-site record (hash, title, URL, timestamp) on top of the product and serial
 * held by Request, and adds these four values to the JSON body that Request builds.
 */
package com.zenrarex.xk.restapi.log.visitsite;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestVisitSite extends Request implements AbstractRequestVisitSite {

    // fields
    private String hash;
    private String title;
    private String url;
    /**
     * Stored as given; no format is checked for any of the four values.
     */
    private String timeStamp;

    // constructor
    public RequestVisitSite(int product, String serial, String hash, String title, String url, String timeStamp) {
        super(product, serial);
        this.hash = hash;
        this.title = title;
        this.url = url;
        this.timeStamp = timeStamp;
    }

    @Override
    public String getHash() {
        return hash;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getURL() {
        return url;
    }

    @Override
    public String getTimeStamp() {
        return timeStamp;
    }

    @Override
    public JSONObject getJson() {
        // Starts from the body built by Request and adds the four record keys to it, so the sent
        // JSON holds both sets of keys.
        JSONObject json = super.getJson();
        putValue(json, HASH, getHash());
        putValue(json, TITLE, getTitle());
        // URL here is the key "URL" from AbstractRequestVisitSite, not the endpoint address.
        putValue(json, URL, getURL());
        putValue(json, TIMESTAMP, getTimeStamp());

        return json;
    }
}
