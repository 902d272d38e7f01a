/*
 * Names the JSON key under which a request carries its password value.
 */
package com.zenrarex.xk.restapi.account.password;

import com.zenrarex.xk.restapi.base.AbstractRequest;

public interface AbstractRequestPassword extends AbstractRequest{
	
	final static String PASSWORD = "Password";
		
	public String getPassword();

}
