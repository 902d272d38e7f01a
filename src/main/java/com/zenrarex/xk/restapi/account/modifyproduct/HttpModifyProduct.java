/*
 * Sends a product change. request serializes the stored RequestModifyProduct, posts it through the
 * inherited requestPost, and returns a ResponseModifyProduct that is already parsed, so its
 * getters are ready to read.
 */
package com.zenrarex.xk.restapi.account.modifyproduct;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpModifyProduct extends Http implements AbstractHttpModifyProduct {
    private RequestModifyProduct modifyRequest = null;

    public HttpModifyProduct(RequestModifyProduct request){
        this.modifyRequest = request;
    }

    @Override
    public AbstractResponse request() {
        // A null request given to the constructor makes this line throw NullPointerException.
        String resultString = requestPost(URL, modifyRequest.getJson().toJSONString(), null);

        ResponseModifyProduct responseModifyProduct = new ResponseModifyProduct(resultString);
        responseModifyProduct.parse();

        return responseModifyProduct;
    }

    @Override
    public String getURL() {
        return URL;
    }
}
