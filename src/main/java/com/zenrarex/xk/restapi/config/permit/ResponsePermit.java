/*
 * Reads the Expire, ExpireDay and ChildName strings from a permit reply after the base parse has
 * run. It then returns itself so callers can chain the call.
 */
package com.zenrarex.xk.restapi.config.permit;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class ResponsePermit extends Response implements AbstractResponsePermit {
	private String expire;
	private String expireDay;
	private String childName;
	
	public ResponsePermit(String resultString){
		super(resultString);
	}

	@Override
	public String getExpire() {
		return expire;
	}

	@Override
	public String getExpireDay() {
		return expireDay;
	}

	@Override
	public String getChildName() {
		return childName;
	}
	
	@Override
	public AbstractResponse parse() {
		super.parse();
		
		// Each field is read in its own try block, so one bad value does not stop the others. A
		// missing key gives null, and a non-string value throws a ClassCastException that is
		// caught, leaving that field null.
		try{
			expire = (String) getResultJSON().get(EXPIRE);
		}catch(Exception e){}
		try{
			expireDay = (String) getResultJSON().get(EXPIREDAY);
		}catch(Exception e){}
		try{
			childName = (String) getResultJSON().get(CHILDNAME);
		}catch(Exception e){}
		
		return this;
	}

}
