/*
 * Endpoint for app filter lookups; the site filter uses the same address.
 */
package com.zenrarex.xk.restapi.filter.app;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpAppFilter extends AbstractHttp {

    String URL = "https://filter.vendor.example/forMobile.php";
}
