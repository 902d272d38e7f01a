/*
 * Holds the endpoint address that HttpCheckOption posts option check requests to.
 */
package com.zenrarex.xk.restapi.config.option.check;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpCheckOption extends AbstractHttp {
	public static final String URL = "https://checkout.example/mobile/CheckOption";

}
