/*
 * Sends one password request: the stored RequestPassword is turned into JSON text and posted to
 * URL, and the raw reply is wrapped in a ResponsePassword whose parse result is returned.
 */
package com.zenrarex.xk.restapi.account.password;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpPassword extends Http implements AbstractHttpPassword{
	private RequestPassword request = null;
	public HttpPassword(RequestPassword _request) {
		request = _request;
	}
	@Override
	public AbstractResponse request() {	

		// A null request given to the constructor fails here with a NullPointerException.
		String responseString = requestPost(URL, request.getJson().toJSONString(), null);
			
		AbstractResponsePassword response = new ResponsePassword(responseString);		
		return response.parse();
	}
	@Override
	public String getURL() {
		return URL;
	}

}
