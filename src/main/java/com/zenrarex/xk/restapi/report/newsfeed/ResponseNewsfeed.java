/*
 * Parses a newsfeed reply: after the base Response parse, parse() reads the expiry values and
 * child name as strings and, only on success, turns each element of Contents into a parsed
 * Newsfeed.
 */
package com.zenrarex.xk.restapi.report.newsfeed;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ResponseNewsfeed extends Response implements AbstractResponseNewsfeed {

    // fields
    private String expire;
    private String expireDay;
    private String childName;

    /**
     * Null unless parse saw a successful reply; then a list, which is empty when Contents is
     * missing.
     */
    private java.util.List<Newsfeed> contents;

    // constructor
    public ResponseNewsfeed(String resultString) {
        super(resultString);
    }

    @Override
    public String getExpire() {
        return expire;
    }

    @Override
    public String getExpireDay() {
        return expireDay;
    }

    @Override
    public String getChildName() {
        return childName;
    }

    @Override
    public java.util.List<Newsfeed> getContents() {
        return contents;
    }

    @Override
    public AbstractResponse parse() {
        // Runs first; every read below goes through getResultJSON and isSuccess from Response.
        super.parse();

        try {
            // A missing or non-string value leaves the field null, unlike Newsfeed, which falls
            // back to "".
            expire = (String) getResultJSON().get(EXPIRE);
        } catch (Exception e) {
        }

        try {
            expireDay = (String) getResultJSON().get(EXPIREDAY);
        } catch (Exception e) {
        }

        try {
            childName = (String) getResultJSON().get(CHILDNAME);
        } catch (Exception e) {
        }

        if (isSuccess()) {
            contents = new java.util.ArrayList<>();
            // These casts sit outside any try, so a Contents value that is not an array, or an
            // element that is not an object, throws out of parse.
            JSONArray array = (JSONArray) getResultJSON().get(CONTENTS);
            for (int i = 0; array != null && i < array.size(); i++) {
                JSONObject obj = (JSONObject) array.get(i);
                Newsfeed newsfeed = new Newsfeed(obj);
                // Each entry is parsed before it is added, so every listed Newsfeed already has
                // non-null fields.
                newsfeed.parse();
                contents.add(newsfeed);
            }
        }
        // Returns itself so HttpNewsfeed.request can hand it straight to its caller.
        return this;
    }
}
