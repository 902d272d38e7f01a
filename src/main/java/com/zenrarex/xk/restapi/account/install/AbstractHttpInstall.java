/*
 * Holds the endpoint address that install requests are posted to.
 */
package com.zenrarex.xk.restapi.account.install;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpInstall extends AbstractHttp {
    public static final String URL = "https://checkout.shop.example/mobile/install";
}
