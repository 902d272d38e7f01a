/*
 * Holds the endpoint address that login requests are posted to as JSON.
 */
package com.zenrarex.xk.restapi.account.login;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpLogin extends AbstractHttp {
    public static final String URL = "https://checkout.shop.example/mobile/login"; // api for login
}
