/*
 * Carries the ID for a login request and adds it to the base Request JSON that HttpLogin posts.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestLogin extends Request implements AbstractRequestLogin {

    private String id;

    public RequestLogin(String id){
        super();

        this.id = id;
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public JSONObject getJson() {
        // Builds on the base JSON. A null ID leaves the ID key out rather than sending null.
        JSONObject jsonObject = super.getJson();

        if(getID() != null) {
            jsonObject.put(AbstractRequestLogin.ID, getID());
        }

        return jsonObject;
    }
}
