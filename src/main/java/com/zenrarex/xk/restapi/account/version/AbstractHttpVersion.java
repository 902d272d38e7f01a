/*
 * Fixes the endpoint that HttpVersion posts version-check requests to.
 */
package com.zenrarex.xk.restapi.account.version;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpVersion extends AbstractHttp{
	final static String URL = "https://api.vendor.example/mobile/version";
}
