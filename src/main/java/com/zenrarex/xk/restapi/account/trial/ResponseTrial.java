/*
 * Parses a trial reply into product and expire strings after the parent parse has run, then
 * returns itself.
 */
package com.zenrarex.xk.restapi.account.trial;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class ResponseTrial extends Response implements AbstractResponseTrial{
	private String product = null;
	private String expire =  null;
	
	public ResponseTrial(String _resultString) {
		super(_resultString);		
	}
	@Override
	public String getProduct() {
		return product;
	}
	@Override
	public String getExpire() {
		return expire;
	}
	@Override
	public AbstractResponse parse() {
		super.parse();
		// The literal keys match PRODUCT and EXPIRE; a null result JSON or a non-string value
		// leaves that field null.
		try{product = (String) getResultJSON().get("Product");}catch(Exception e){};
		try{expire = (String) getResultJSON().get("Expire");}catch(Exception e){};
		return this;
	}
	
}
