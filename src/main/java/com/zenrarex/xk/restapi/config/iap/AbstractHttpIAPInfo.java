/*
 * Fixes the endpoint address that HttpIAPInfo posts to and returns from getURL.
 */
package com.zenrarex.xk.restapi.config.iap;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpIAPInfo extends AbstractHttp
{
	static final String URL = "https://checkout.service.example/mobile/iap-info";
}
