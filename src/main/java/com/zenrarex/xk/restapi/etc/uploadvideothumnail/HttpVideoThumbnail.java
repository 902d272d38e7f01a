/*
 * Uploads a video thumbnail file. request() puts the request's hash into the endpoint's query
 * string, posts the file, and wraps the returned text in a ResponseVideoThumbnail that it parses
 * before returning.
 */
package com.zenrarex.xk.restapi.etc.uploadvideothumnail;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpVideoThumbnail extends Http implements AbstractHttpVideoThumbnail {

    private RequestVideoThumbnail requestData = null;

    public HttpVideoThumbnail(RequestVideoThumbnail requestData) {
        this.requestData = requestData;
    }

    @Override
    public AbstractResponse request() {
        // The hash is inserted as given, so it must already be usable in a query string; a hash of
        // abc puts Hash=abc in place of %s.
        String query = "Hash="+requestData.getHash();
        String url=String.format(URL,query);

        String data = requestPost(url, "", requestData.getFile(),null);
        ResponseVideoThumbnail response = new ResponseVideoThumbnail(data);
        return response.parse();
    }

    @Override
    public String getURL() {
        // Returns the unformatted template, still holding %s, not the address actually used by
        // request().
        return URL;
    }
}
