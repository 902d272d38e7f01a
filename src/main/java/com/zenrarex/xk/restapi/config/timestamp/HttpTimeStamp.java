/*
 * Asks the timestamp endpoint for the server time and returns the reply as a parsed
 * ResponseTimeStamp.
 */
package com.zenrarex.xk.restapi.config.timestamp;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpTimeStamp extends Http implements AbstractHttpTimeStamp {

	@Override
	public AbstractResponse request() {
		// No request object is involved, so the body argument is null.
		String resultString = requestPost(URL, null, null);
		ResponseTimeStamp responseTimeStamp = new ResponseTimeStamp(resultString);
		responseTimeStamp.parse();
		
		return responseTimeStamp;
	}

	@Override
	public String getURL() {
		return URL;
	}

}
