/*
 * Declares the Product and Expire keys and the getters that ResponseTrial fills from a trial
 * reply.
 */
package com.zenrarex.xk.restapi.account.trial;

import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractResponseTrial extends AbstractResponse{	
	final static String PRODUCT = "Product";
	final static String EXPIRE = "Expire";
	
	public String getProduct();
	public String getExpire();
}
