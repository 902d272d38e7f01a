/*
 * Posts an app list log: the request's JSON goes to the fixed endpoint and the reply text is
 * parsed into a ResponseAppList.
 */
package com.zenrarex.xk.restapi.log.applist;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpAppList extends Http implements AbstractHttpAppList {

	private RequestAppList request = null;

	public HttpAppList(RequestAppList request){
		this.request = request;
	}
	
	@Override
	public AbstractResponse request() {
		String responseString = requestPost(URL, request.getJson().toJSONString(), null);
		return new ResponseAppList(responseString).parse();
	}

	@Override
	public String getURL() {
		return URL;
	}

}
