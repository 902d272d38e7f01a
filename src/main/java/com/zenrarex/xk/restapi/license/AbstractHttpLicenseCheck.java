/*
 * Holds the endpoint address that license check requests are posted to.
 */
package com.zenrarex.xk.restapi.license;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpLicenseCheck extends AbstractHttp {
	public final static String URL = "https://api.vendor.example/mobile/license";
}
