/*
 * Sends one visited-site record: request() turns the stored RequestVisitSite into a JSON string,
 * posts it to the fixed endpoint and hands the reply text to ResponseVisitSite for parsing.
 */
package com.zenrarex.xk.restapi.log.visitsite;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpVisitSite extends Http implements AbstractHttpVisitSite {

    // field
    private RequestVisitSite requestData = null;

    // constructor
    public HttpVisitSite(RequestVisitSite requestData) {
        this.requestData = requestData;
    }

    @Override
    public AbstractResponse request() {
        String resultString = requestPost(
                getURL(),
                requestData.getJson().toJSONString(),
                null
        );
        // The caller gets whatever ResponseVisitSite.parse returns, typed as AbstractResponse.
        return new ResponseVisitSite(resultString).parse();
    }

    @Override
    public String getURL() {
        // Resolves to the endpoint constant from AbstractHttpVisitSite, not the request key of the
        // same name.
        return URL;
    }
}
