/*
 * Fixes the endpoint that HttpTrial posts trial requests to.
 */
package com.zenrarex.xk.restapi.account.trial;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpTrial extends AbstractHttp{
	final static String URL = "https://api.vendor.example/mobile/trial";
}
