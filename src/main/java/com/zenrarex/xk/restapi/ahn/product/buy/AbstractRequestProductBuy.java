/*
 * Names the JSON key that carries the purchase type in a request.
 */
package com.zenrarex.xk.restapi.ahn.product.buy;

import com.zenrarex.xk.restapi.base.AbstractRequest;

public interface AbstractRequestProductBuy extends AbstractRequest{
	final static String TYPE = "Type";
	
	public String getType();
}
