package com.zenrarex.xk.restapi.account.carrier;

import com.zenrarex.xk.restapi.base.AbstractHttp;

/**
 * 통신사 리스트 조회 요청
 *
 */
public interface AbstractHttpCarrier extends AbstractHttp {

    /**
     * Used both as the request target and as the value of getURL().
     */
    String URL = "https://checkout.service.example/mobile/carrier";

}
