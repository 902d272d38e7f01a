/*
 * Posts an install request to its fixed endpoint and returns the reply parsed as an install
 * response.
 */
package com.zenrarex.xk.restapi.account.install;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpInstall extends Http implements AbstractHttpInstall {
    private RequestInstall installRequest = null;

    public HttpInstall(RequestInstall request) {
        this.installRequest = request;
    }

    @Override
    public AbstractResponse request() {
        // The JSON is built from the request only when this runs, so setter calls made before
        // sending are included.
        String responseString = requestPost(URL, installRequest.getJson().toJSONString(), null);
        AbstractResponse response = new ResponseInstall(responseString).parse();

        return response;
    }

    @Override
    public String getURL() {
        return URL;
    }
}
