/*
 * Holds the endpoint address that HttpAhnLoginCheck posts its credential check to.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

public interface AbstractHttpAhnLoginCheck {
    String URL = "https://checkout.example/partner/login";
}
