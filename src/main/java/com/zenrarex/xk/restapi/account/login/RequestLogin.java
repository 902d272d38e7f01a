/*
 * Builds the login request body by adding the ID and password to the base request's JSON, leaving
 * out either one when it is null.
 */
package com.zenrarex.xk.restapi.account.login;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestLogin extends Request implements AbstractRequestLogin {
    private String loginId;
    private String password;

    /**
     * The base request is created through its no-argument constructor, so only the credentials are
     * set here.
     */
    public RequestLogin(String loginId, String password) {
        this.loginId = loginId;
        this.password = password;
    }

    @Override
    public String getID() {
        return loginId;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public JSONObject getJson() {
        JSONObject json = super.getJson();

        if (this.getID() != null) {
            json.put(ID, this.getID());
        }

        if (this.getPassword() != null) {
            json.put(PASSWORD, this.getPassword());
        }

        return json;
    }
}
