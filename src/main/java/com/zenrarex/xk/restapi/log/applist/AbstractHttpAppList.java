/*
 * Holds the endpoint address that installed-app list logs are posted to.
 */
package com.zenrarex.xk.restapi.log.applist;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpAppList extends AbstractHttp {
	public final static String URL = "https://api.vendor.example/mobile/log/applist";
}
