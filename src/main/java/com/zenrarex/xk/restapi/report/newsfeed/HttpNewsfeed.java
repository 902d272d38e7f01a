/*
 * Fetches the newsfeed: request() posts the stored query as a JSON string to the fixed endpoint
 * and parses the reply text into a ResponseNewsfeed.
 */
package com.zenrarex.xk.restapi.report.newsfeed;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpNewsfeed extends Http implements AbstractHttpNewsfeed {

    // field
    private AbstractRequestNewsfeed requestData = null;

    // constructor
    public HttpNewsfeed(AbstractRequestNewsfeed requestData) {
        this.requestData = requestData;
    }

    @Override
    public AbstractResponse request() {
        String resultString = requestPost(
                getURL(),
                requestData.getJson().toJSONString(),
                null
        );
        // ResponseNewsfeed.parse returns the same object, so the caller receives the filled
        // response and can cast it back to ResponseNewsfeed.
        return new ResponseNewsfeed(resultString).parse();
    }

    @Override
    public String getURL() {
        return URL;
    }
}
