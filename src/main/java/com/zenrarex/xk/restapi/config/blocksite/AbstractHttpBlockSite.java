/*
 * Fixes the endpoint address that HttpBlockSite posts to and returns from getURL.
 */
package com.zenrarex.xk.restapi.config.blocksite;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpBlockSite extends AbstractHttp
{
	static final String URL = "https://checkout.service.example/mobile/BlockSite";
}
