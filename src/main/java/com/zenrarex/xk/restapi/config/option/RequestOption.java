package com.zenrarex.xk.restapi.config.option;

import com.zenrarex.xk.restapi.Request;

/**
 * Adds nothing of its own; product and serial pass straight to Request.
 */
public class RequestOption extends Request {

    public RequestOption(int product, String serial) {
        super(product, serial);
    }
}
