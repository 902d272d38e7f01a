/*
 * Posts a message. request() serialises the RequestWriteMessage to JSON text, posts it to the
 * fixed endpoint and returns the reply parsed as a ResponseWriteMessage. The request passed to the
 * constructor must not be null, since request() dereferences it.
 */
package com.zenrarex.xk.restapi.etc.writemessage;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpWriteMessage extends Http implements AbstractHttpWriteMessage {

    private RequestWriteMessage requestData = null;
    public HttpWriteMessage(RequestWriteMessage requestData){
        this.requestData = requestData;
    }
    @Override
    public AbstractResponse request() {
        String data = requestPost(URL,requestData.getJson().toJSONString(),null);
        ResponseWriteMessage response = new ResponseWriteMessage(data);
        return response.parse();
    }

    @Override
    public String getURL() {
        return URL;
    }

}
