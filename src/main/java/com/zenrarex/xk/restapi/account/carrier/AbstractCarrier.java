package com.zenrarex.xk.restapi.account.carrier;

/**
 * 통신사 정보
 *
 */
public interface AbstractCarrier {

    /**
     * These keys match the field names in the carrier JSON.
     */
    String CARRIER = "Carrier";
    String NAME = "Name";

    /**
     * 통신사 코드.
     */
    String getCarrier();

    /**
     * 통신사명.
     */
    String getName();

}
