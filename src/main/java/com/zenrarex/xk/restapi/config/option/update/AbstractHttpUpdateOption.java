/*
 * Holds the endpoint address that HttpUpdateOption posts option updates to.
 */
package com.zenrarex.xk.restapi.config.option.update;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpUpdateOption extends AbstractHttp {
	public static final String URL = "https://checkout.example/mobile/UpdateApproval";

}
