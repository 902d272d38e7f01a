/*
 * Fetches the carrier list: request posts to URL and returns the reply wrapped in a parsed
 * ResponseCarrier.
 */
package com.zenrarex.xk.restapi.account.carrier;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

/**
 * 통신사 리스트 조회 요청
 *
 */
public class HttpCarrier extends Http implements AbstractHttpCarrier {

    @Override
    public AbstractResponse request() {
        // No body or extra headers; a failed call returns an ERROR_TYPE_ string that parse marks
        // unsuccessful.
        String carrierResult = requestPost(URL, null, null);
        return new ResponseCarrier(carrierResult).parse();
    }

    @Override
    public String getURL() {
        return URL;
    }

}
