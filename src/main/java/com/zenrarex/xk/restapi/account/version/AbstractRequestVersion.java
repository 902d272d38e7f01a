/*
 * Names the JSON key that carries the client's version string in a request.
 */
package com.zenrarex.xk.restapi.account.version;

import com.zenrarex.xk.restapi.base.AbstractRequest;

public interface AbstractRequestVersion extends AbstractRequest{
	final static String VERSION = "Version";
	
	public String getVersion();
}
