/*
 * Lists the JSON keys of a permit request, Type and Value, and three type names: Time, Site and
 * App. Implementations expose one type string and a list of value strings.
 */
package com.zenrarex.xk.restapi.config.permit;

import com.zenrarex.xk.restapi.base.AbstractRequest;

import java.util.List;

public interface AbstractRequestPermit extends AbstractRequest {
	public static final String TYPE_TIME = "Time";
	public static final String TYPE_SITE = "Site";
	public static final String TYPE_APP = "App";
	
	public static final String TYPE = "Type";
	public static final String VALUE = "Value";
	
	public String getType();
	
	public List<String> getValues();
}
