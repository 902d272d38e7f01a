/*
 * Posts a RequestUseHistory as JSON to the use-history endpoint and turns the raw reply into a
 * parsed ResponseUseHistory.
 */
package com.zenrarex.xk.restapi.report.usehistory;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpUseHistory extends Http implements AbstractHttpUseHistory {

    private RequestUseHistory request;

    public HttpUseHistory(RequestUseHistory request)
    {
        this.request = request;
    }

    @Override
    public AbstractResponse request() {
        // The body is the request's current JSON, with null fields and negative paging values
        // already dropped; request must be non-null here.
        String result = requestPost(AbstractHttpUseHistory.URL, request.getJson().toJSONString(), null);
        // parse returns the same object, so the caller gets a response whose fields are already
        // filled.
        return new ResponseUseHistory(result).parse();
    }

    @Override
    public String getURL() {
        return AbstractHttpUseHistory.URL;
    }
}
