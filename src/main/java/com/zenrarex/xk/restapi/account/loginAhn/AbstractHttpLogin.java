/*
 * Holds the endpoint address that HttpLogin posts its login request to.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpLogin extends AbstractHttp {
    String URL = "https://checkout.example/mobile/login-partner";
}
