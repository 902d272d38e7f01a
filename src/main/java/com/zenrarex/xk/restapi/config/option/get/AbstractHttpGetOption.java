/*
 * Holds the endpoint address that HttpGetOption posts option fetch requests to.
 */
package com.zenrarex.xk.restapi.config.option.get;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpGetOption extends AbstractHttp {
	public static final String URL = "https://checkout.example/mobile/getOption";

}
