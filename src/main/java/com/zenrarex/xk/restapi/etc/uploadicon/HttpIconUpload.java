/*
 * Uploads an icon file to the server. The hash, icon hash and version code go into the URL query,
 * and the file is posted with an empty body string. The reply is parsed into a ResponseIconUpload.
 */
package com.zenrarex.xk.restapi.etc.uploadicon;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpIconUpload extends Http implements AbstractHttpIconUpload {
	
	private RequestIconUpload requestIconUpload = null;
	
	public HttpIconUpload(RequestIconUpload requestIconUpload){
		this.requestIconUpload = requestIconUpload;
	}

	@Override
	public AbstractResponse request() {
		// Values are inserted as given, in Hash, IconHash, VersionCode order. Hash "a", icon hash
		// "b" and version "3" give the query Hash=a&IconHash=b&VersionCode=3.
		String urlString = String.format(URL, AbstractRequestIconUpload.HASH + "=" + requestIconUpload.getHash()
				+ "&" + AbstractRequestIconUpload.ICONHASH + "=" + requestIconUpload.getIconHash()
				+ "&" + AbstractRequestIconUpload.VERSIONCODE + "=" + requestIconUpload.getVersionCode());
		String resultString = requestPost(urlString, "", requestIconUpload.getFile(), null);
		AbstractResponse abstractResponse = new ResponseIconUpload(resultString).parse();
		
		return abstractResponse;
	}

	/**
	 * Returns the template with %s still in it, not the filled address used by request().
	 */
	@Override
	public String getURL() {
		return URL;
	}
	
}
