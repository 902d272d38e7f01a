/*
 * Names the JSON keys a permit reply is read from and the getters that return each read value as a
 * string.
 */
package com.zenrarex.xk.restapi.config.permit;

import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractResponsePermit extends AbstractResponse {
	public static final String EXPIRE = "Expire";
	public static final String EXPIREDAY = "ExpireDay";
	public static final String CHILDNAME = "ChildName";
	
	public String getExpire();
	
	public String getExpireDay();
	
	public String getChildName();
}
