/*
 * Fixes the endpoint that HttpPassword posts every password request to.
 */
package com.zenrarex.xk.restapi.account.password;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpPassword extends AbstractHttp{
	final static String URL = "https://api.vendor.example/mobile/password";
}
