/*
 * Reads a purchase reply: after the parent parse, the link is fetched with the parent's getValue
 * helper and held for getUrl.
 */
package com.zenrarex.xk.restapi.ahn.product.buy;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class ResponseProductBuy extends Response implements AbstractResponseProductBuy{
	private String url = null;
	
	public ResponseProductBuy(String _resultString) {
		super(_resultString);
	}
	
	@Override
	public String getUrl() {
		return url;
	}
	
	@Override
	public AbstractResponse parse() {
		super.parse();
		// URL here is the reply key from AbstractResponseProductBuy, not an endpoint address.
		url = getValue(URL);
		return this;
	}
}
