/*
 * Holds the endpoint address that HttpModifyProduct posts product changes to.
 */
package com.zenrarex.xk.restapi.account.modifyproduct;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpModifyProduct extends AbstractHttp {
    String URL = "https://checkout.example/mobile/ModifyProduct";
}
