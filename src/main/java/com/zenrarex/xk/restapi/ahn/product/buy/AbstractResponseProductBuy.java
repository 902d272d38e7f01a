/*
 * Names the reply key holding the link that ResponseProductBuy exposes through getUrl.
 */
package com.zenrarex.xk.restapi.ahn.product.buy;

import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractResponseProductBuy extends AbstractResponse{
	final static String URL = "URL";
	
	public String getUrl();
}
