package com.zenrarex.xk.restapi.config.option;

import com.zenrarex.xk.restapi.Request;

/**
 * Adds nothing of its own; method and mac pass straight to Request.
 */
public class RequestOption extends Request {

    public RequestOption(int method, String mac) {
        super(method, mac);
    }
}
