/*
 * Holds the endpoint address that HttpTimeStamp posts to.
 */
package com.zenrarex.xk.restapi.config.timestamp;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpTimeStamp extends AbstractHttp {
	public static final String URL = "https://checkout.example/mobile/timestamp";

}
