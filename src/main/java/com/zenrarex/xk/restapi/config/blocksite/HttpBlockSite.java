/*
 * Serialises a RequestBlockSite as the JSON POST body for the BlockSite endpoint and returns the
 * reply already parsed into a ResponseBlockSite.
 */
package com.zenrarex.xk.restapi.config.blocksite;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpBlockSite extends Http implements AbstractHttpBlockSite
{
	private RequestBlockSite request = null;
	
	public HttpBlockSite( RequestBlockSite req ) {
		this.request = req;
	}
	
	@Override
	public AbstractResponse request() {
		// The request given to the constructor must not be null, or this line throws
		// NullPointerException.
		String postData = request.getJson().toJSONString();
		String resultJSONString = requestPost( URL, postData, null );

		ResponseBlockSite response = new ResponseBlockSite( resultJSONString );
		response.parse();

		return response;
	}

	@Override
	public String getURL() {
		return AbstractHttpBlockSite.URL;
	}

}
