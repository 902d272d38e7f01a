package com.zenrarex.xk.restapi.config.applist;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

/*
 * https (TLS/SSL) connection for Device App List sync.
 */
public class HttpAppList extends Http implements AbstractHttpAppList {

    private RequestAppList request = null;

    public HttpAppList(RequestAppList request) {
        this.request = request;
    }

    /*
     * connects server and request with AbstractRequest object.
     * 
     * @return ResponseAppList
     */
    @Override
    public AbstractResponse request() {
        // The whole request JSON goes as the urlData argument of a POST with no params map.
        String result = requestPost(URL, request.getJson().toJSONString(), null);
        ResponseAppList response = new ResponseAppList(result);
        // The cast holds because ResponseAppList.parse always returns this.
        response = (ResponseAppList) response.parse();
        return response;
    }

    @Override
    public String getURL() {
        return URL;
    }
}
