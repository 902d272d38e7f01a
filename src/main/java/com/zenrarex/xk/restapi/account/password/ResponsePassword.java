/*
 * Reads a password reply: parse first runs the parent parse, then copies four string fields out of
 * the result JSON, and returns this object so a caller can chain it straight after construction.
 */
package com.zenrarex.xk.restapi.account.password;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class ResponsePassword extends Response implements AbstractResponsePassword{


	public ResponsePassword(String _resultString) {
		super(_resultString);
	}
            
    /**
     * All four fields stay null until parse runs, and afterwards whenever their key is absent.
     */
    private String expire = null;
    private String expireDay = null;
    private String childName = null;
    private String confirm =null;
	public String getExpire() {
		return expire;
	}
	public String getExpireDay() {
		return expireDay;
	}
	public String getChildName() {
		return childName;
	}
	public String getConfirm() {
		return confirm;
	}
	
	@Override
	public AbstractResponse parse() {
		super.parse();
		// Each lookup has its own catch, so a null result JSON or a non-string value leaves only
		// that field null and the remaining reads still run.
		try{expire= (String) getResultJSON().get(EXPIRE);}catch(Exception e){};
		try{expireDay= (String) getResultJSON().get(EXPIREDAY);}catch(Exception e){};
		try{childName= (String) getResultJSON().get(CHILDNAME);}catch(Exception e){};
		try{confirm= (String) getResultJSON().get(CONFIRM);}catch(Exception e){};
		
		return this;
	}	
    
}
