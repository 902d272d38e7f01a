/*
 * Holds the endpoint address that HttpPermit posts permit requests to.
 */
package com.zenrarex.xk.restapi.config.permit;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpPermit extends AbstractHttp {
	public static final String URL = "https://checkout.example/mobile/permitRequest";

}
