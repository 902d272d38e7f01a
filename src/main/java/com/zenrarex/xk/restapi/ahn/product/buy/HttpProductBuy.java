/*
 * Posts a purchase request to the partner-link endpoint and returns the parsed ResponseProductBuy;
 * unlike the account senders, it accepts any AbstractRequestProductBuy rather than one concrete
 * request class.
 */
package com.zenrarex.xk.restapi.ahn.product.buy;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpProductBuy extends Http implements AbstractHttpProductBuy{
	private AbstractRequestProductBuy request = null;
	
	public HttpProductBuy(AbstractRequestProductBuy _request) {
		request = _request;
	}
	
	@Override
	public AbstractResponse request() {
		// URL here is the endpoint from AbstractHttpProductBuy, not the reply key of the same
		// name.
		String responseString = requestPost(URL, request.getJson().toJSONString(), null);
		AbstractResponseProductBuy response = new ResponseProductBuy(responseString);
		return response.parse();
	}
	
	@Override
	public String getURL() {
		return URL;
	}

}
