/*
 * Holds the fixed endpoint that message writes are posted to, used directly by HttpWriteMessage.
 */
package com.zenrarex.xk.restapi.etc.writemessage;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpWriteMessage extends AbstractHttp {
    static final String URL = "https://checkout.vendor.example/mobile/write-message";
}
