/*
 * Posts to the iap-info endpoint without any request object and returns the reply parsed into a
 * ResponseIAPInfo.
 */
package com.zenrarex.xk.restapi.config.iap;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpIAPInfo extends Http implements AbstractHttpIAPInfo {

	@Override
	public AbstractResponse request() {
		// No body is built; null is passed straight to requestPost.
		String postData = null;

		String 		resultJSONString = requestPost( URL, postData, null );
		
		ResponseIAPInfo response = new ResponseIAPInfo( resultJSONString );
		response.parse();

		return response;
	}

	@Override
	public String getURL() {
		return AbstractHttpIAPInfo.URL;
	}

}
