/*
 * Performs the credential check. request serializes the stored RequestAhnLoginCheck to a JSON
 * string and posts it to this interface's URL through the inherited requestPost. It then wraps the
 * reply text in a ResponseAhnLoginCheck, which is parsed before it is returned.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpAhnLoginCheck extends Http implements AbstractHttpAhnLoginCheck {

    RequestAhnLoginCheck loginRequest = null;

    public HttpAhnLoginCheck(RequestAhnLoginCheck request){
        loginRequest = request;
    }

    @Override
    public AbstractResponse request() {

        // A null request given to the constructor makes this line throw NullPointerException.
        String resultString = requestPost(URL, loginRequest.getJson().toJSONString(), null);

        ResponseAhnLoginCheck checkResponse= new ResponseAhnLoginCheck(resultString);
        checkResponse.parse();

        return checkResponse;
    }

    @Override
    public String getURL() {
        return URL;
    }
}
