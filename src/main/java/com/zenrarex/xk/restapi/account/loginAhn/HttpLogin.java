/*
 * Performs the login. request turns the stored RequestLogin into a JSON string and posts it
 * through the inherited requestPost. It then returns a ResponseLogin that has already been parsed,
 * so getProducts is ready to read.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpLogin extends Http implements AbstractHttpLogin {

    private RequestLogin loginRequest = null;

    public HttpLogin(RequestLogin request){
        loginRequest = request;
    }

    @Override
    public AbstractResponse request() {
        
        // A null request given to the constructor makes this line throw NullPointerException.
        String resultString = requestPost(URL, loginRequest.getJson().toJSONString(), null);

        ResponseLogin loginResponse = new ResponseLogin(resultString);
        loginResponse.parse();

        return loginResponse;
    }

    @Override
    public String getURL() {
        return URL;
    }
}
