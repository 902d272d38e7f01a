package com.zenrarex.xk.restapi.config.applist;

import com.zenrarex.xk.restapi.base.AbstractRequest;

/*
 * Parent class for App List Request. Client acquires app list via this request.
 */
public interface AbstractRequestAppList extends AbstractRequest {
	/**
	 * Request type, e.g. Android or Windows.
	 */
	public static final String TYPE = "Type";
	/*
	 * Type value for all systems.
	 */
	public static final String ALL = "All";

	/**
	 * Returns the Type value. RequestAppList leaves it out of the body when null.
	 */
	public String getType();

}
