/*
 * Sends a site filter query. request() serialises the RequestSiteFilter to JSON, posts it to
 * getURL() and returns the reply parsed into a ResponseSiteFilter, whose Adult and Hash values the
 * caller reads afterwards.
 */
package com.zenrarex.xk.restapi.filter.site;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpSiteFilter extends Http implements AbstractHttpSiteFilter {

    private RequestSiteFilter requestData = null;

    public HttpSiteFilter(RequestSiteFilter requestData){
        this.requestData = requestData;
    }
    @Override
    public AbstractResponse request() {
        String data = requestPost(getURL(),requestData.getJson().toJSONString(),null);
        ResponseSiteFilter response = new ResponseSiteFilter(data);
        return response.parse();
    }

    @Override
    public String getURL() {
        return URL;
    }
}
