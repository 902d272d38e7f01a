/*
 * Holds the endpoint address that delete requests are posted to.
 */
package com.zenrarex.xk.restapi.account.delete;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpDelete extends AbstractHttp {
    public static final String URL = "https://checkout.shop.example/mobile/delete";
}
