package com.zenrarex.xk.restapi;

import com.zenrarex.xk.restapi.base.AbstractRequestGet;

/**
 * GET 방식으로 요청을 처리하기위한 클래스.
 *
 */
public abstract class RequestGet implements AbstractRequestGet {

    @Override
    public String getData() {
        return "";
    }

}
