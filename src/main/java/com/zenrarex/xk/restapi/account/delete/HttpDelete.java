/*
 * Sends a delete request to its fixed endpoint and turns the raw reply into a parsed delete
 * response.
 */
package com.zenrarex.xk.restapi.account.delete;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.Request;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpDelete extends Http implements AbstractHttpDelete {
    private Request  deleteRequest = null;

    public HttpDelete(Request request) {
        this.deleteRequest = request;
    }

    @Override
    public AbstractResponse request() {
        // The request is turned into JSON only when this runs, so changes made to it after
        // construction still reach the server; a null request throws here.
        String responseString = requestPost(URL, deleteRequest.getJson().toJSONString(), null);
        AbstractResponse response = new ResponseDelete(responseString).parse();

        return response;
    }

    @Override
    public String getURL() {
        return URL;
    }
}
