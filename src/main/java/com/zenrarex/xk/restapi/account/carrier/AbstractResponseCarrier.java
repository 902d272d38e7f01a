package com.zenrarex.xk.restapi.account.carrier;

import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.List;

/**
 * 통신사 리스트 조회 요청에 대한 응답
 *
 */
public interface AbstractResponseCarrier extends AbstractResponse {

    /**
     * This key holds the JSON array of carriers in the response.
     */
    String CARRIER = "Carrier";

    /**
     * 통신사 리스트 반환.
     *
     * @return 통신사 리스트
     */
    List<Carrier> getCarriers();

}
