/*
 * Sends an app filter query. request() serialises the RequestAppFilter to JSON, posts it to
 * getURL() and returns the reply parsed into a ResponseAppFilter, whose Adult and Hash values the
 * caller reads afterwards.
 */
package com.zenrarex.xk.restapi.filter.app;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpAppFilter extends Http implements AbstractHttpAppFilter {

    private RequestAppFilter requestData = null;

    public HttpAppFilter(RequestAppFilter requestData){
        this.requestData = requestData;
    }
    @Override
    public AbstractResponse request() {
        String data = requestPost(getURL(),requestData.getJson().toJSONString(),null);
        ResponseAppFilter response = new ResponseAppFilter(data);
        return response.parse();
    }

    @Override
    public String getURL() {
        return URL;
    }
}
