/*
 * Posts the login credentials to the login endpoint and returns the reply parsed as a login
 * response.
 */
package com.zenrarex.xk.restapi.account.login;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpLogin extends Http implements AbstractHttpLogin {
    private RequestLogin loginRequest = null;

    public HttpLogin(RequestLogin request) {
        this.loginRequest = request;
    }

    @Override
    public AbstractResponse request() {
        // The body is built from the request at call time; a null request throws before anything
        // is sent.
        String responseString = requestPost(URL, loginRequest.getJson().toJSONString(), null);
        AbstractResponse response = new ResponseLogin(responseString).parse();

        return response;
    }

    @Override
    public String getURL() {
        return URL;
    }
}
