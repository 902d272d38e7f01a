/*
 * Endpoint for site filter lookups, the same address the app filter uses.
 */
package com.zenrarex.xk.restapi.filter.site;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpSiteFilter extends AbstractHttp {

    String URL = "https://filter.vendor.example/forMobile.php";
}
