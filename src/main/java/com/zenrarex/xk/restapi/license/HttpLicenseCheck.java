/*
 * Sends a license check by posting the request's JSON to the license endpoint, then parses the
 * reply text into a ResponseLicenseCheck and returns it as a plain AbstractResponse.
 */
package com.zenrarex.xk.restapi.license;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpLicenseCheck extends Http implements AbstractHttpLicenseCheck {

	private RequestLicenseCheck request;
	
	public HttpLicenseCheck(RequestLicenseCheck request){
		this.request = request;
	}
	
	@Override
	public AbstractResponse request() {
		String responseString = requestPost(URL, request.getJson().toJSONString(), null);
		return (AbstractResponse)new ResponseLicenseCheck(responseString).parse();
	}

	@Override
	public String getURL(){
		return URL;
	}
}
