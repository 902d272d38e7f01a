/*
 * Wraps a raw reply string and, once parse has run, exposes whether the call succeeded, its
 * failure message and its JSON fields. Until parse runs, isSuccess is false and getResultJSON is
 * null.
 */
package com.zenrarex.xk.restapi;

import com.zenrarex.xk.restapi.base.AbstractResponse;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * RESTful 응답을 위한 추상 클래스.
 *
 */
public abstract class Response implements AbstractResponse {

    private boolean success;
    protected String message;
    private JSONObject resultJSON;
    private String resultString;

    private JSONParser parser;

    public Response(String result) {
        this.resultString = result;

        parser = new JSONParser();
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public JSONObject getResultJSON() {
        return resultJSON;
    }

    @Override
    public String getResult() {
        return resultString;
    }

    @Override
    public AbstractResponse parse() {
        try {
            resultJSON = (JSONObject) parser.parse(getResult());

            String result = (String) resultJSON.get("Result");
            // Only an explicit Result of Fail marks failure; a missing Result or any other value
            // counts as success.
            if ("Fail".equals(result)) {
                success = false;
            } else {
                success = true;
            }

            if (!success) {
                message = (String) resultJSON.get("Message");
            }
        } catch (ParseException e) {
            // Text that is not JSON, such as the ERROR_TYPE_ strings from Http, marks the call
            // failed and keeps the raw text as the message.
            success = false;
            message = getResult();
        }
        return this;
    }

    public String getValue(String key) {
        try {
            // Returns null when the key is absent, the value is not a string, or parse has not run
            // yet.
            return ((String) getResultJSON().get(key));
        } catch (Exception e) {
            return null;
        }
    }
}
