/*
 * Declares the JSON keys a password reply is read from and the getters that expose them;
 * ResponsePassword fills each getter from its matching key during parse, so all of them return
 * null before parse has run.
 */
package com.zenrarex.xk.restapi.account.password;

import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractResponsePassword extends AbstractResponse{
	final static String FALSE = "False";
	final static String TRUE = "True";
	
	final static String EXPIRE = "Expire";
	final static String EXPIREDAY = "ExpireDay";
	final static String CHILDNAME = "ChildName";
	final static String CONFIRM = "Confirm";
	
	public String getExpire();
	public String getExpireDay();
	public String getChildName();
	public String getConfirm();
		
}
