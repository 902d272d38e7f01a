/*
 * Serialises a RequestLocationSchedule as the POST body for the LocationSchedule endpoint and
 * returns the reply parsed into a ResponseLocationSchedule.
 */
package com.zenrarex.xk.restapi.config.locationschedule;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpLocationSchedule extends Http implements AbstractHttpLocationSchedule
{
	private RequestLocationSchedule request;
	
	public HttpLocationSchedule(RequestLocationSchedule request) {
		this.request = request;
	}

	@Override
	public AbstractResponse request() {
		String postData = request.getJson().toJSONString();
		String resultJSONString = requestPost( URL, postData, null );
		
		ResponseLocationSchedule response = new ResponseLocationSchedule( resultJSONString );
		response.parse();
		
		return response;
	}

	@Override
	public String getURL() {
		// This is the same unqualified URL constant that request() posts to, so the reported
		// address and the one used always agree.
		return URL;
	}

}
