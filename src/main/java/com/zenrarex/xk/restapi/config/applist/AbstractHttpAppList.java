package com.zenrarex.xk.restapi.config.applist;

import com.zenrarex.xk.restapi.base.AbstractHttp;

/**
 * App list endpoint. It is always built on HOST, never on HOST_DEV.
 */
public interface AbstractHttpAppList extends AbstractHttp {
	
	/*
	 * https (TLS/SSL) service url to recieve information. master release url
	 */
	public static final String URL = HOST + "/mobile/applist";
	
}
