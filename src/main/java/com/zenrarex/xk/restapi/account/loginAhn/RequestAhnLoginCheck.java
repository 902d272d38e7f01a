/*
 * Carries the ID and password for a credential check and adds them to the JSON built by the base
 * Request. HttpAhnLoginCheck serializes that JSON as the POST body.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestAhnLoginCheck extends Request implements AbstractRequestAhnLoginCheck{
    String id;
    String password;

    public RequestAhnLoginCheck(String id, String pwd){
        this.id = id;
        this.password = pwd;
    }

    @Override
    public String getID() {
        return this.id;
    }

    @Override
    public String getPassword() {
        return this.password;
    }

    /**
     * Starts from super.getJson so the base fields are kept, then adds ID and Password. A null
     * value leaves its key out instead of writing a JSON null.
     */
    @Override
    public JSONObject getJson() {
        JSONObject jsonObject = super.getJson();

        if(getID() != null) {
            jsonObject.put(AbstractRequestAhnLoginCheck.ID, getID());
        }

        if(getPassword() != null){
            jsonObject.put(AbstractRequestAhnLoginCheck.PASSWORD, getPassword());
        }

        return jsonObject;
    }
}
