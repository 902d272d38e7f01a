/*
 * Parses a response string into the base Response fields plus expiry, child name and an optional
 * nested option set. The constructor passes the string to Response. parse runs Response.parse
 * before reading getResultJSON and isSuccess, then reads the three strings and, on success, builds
 * and parses an Option from the Update object. Fields that parse never assigns stay null.
 */
package com.zenrarex.xk.restapi.config.option;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import org.json.simple.JSONObject;

public class ResponseOption extends Response implements AbstractResponseOption {

    private String expire;
    private String expireDay;
    private String childName;
    private Option update;
    
    public ResponseOption(String resultString) {
        super(resultString);
    }

    @Override
    public AbstractResponse parse() {
        
        super.parse();
        
        try {
            expire = (String) getResultJSON().get(EXPIRE);
        }catch(Exception e) {}
        try {
            expireDay = (String) getResultJSON().get(EXPIREDAY);
        }catch(Exception e) {}
        try {
            childName = (String) getResultJSON().get(CHILDNAME);
        }catch(Exception e) {}
        
        // On failure, update stays null even when an Update object is present. A null from
        // getUpdate therefore does not show which case occurred.
        if(isSuccess()) {
            JSONObject jsonObject = (JSONObject) getResultJSON().get(UPDATE);
            if(jsonObject != null) {
                update = new Option(jsonObject);
                update.parse();
            }
        }
        return this;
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
    public Option getUpdate() {
        return update;
    }

}
