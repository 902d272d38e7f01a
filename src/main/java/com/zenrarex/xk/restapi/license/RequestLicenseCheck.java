/*
 * Builds the license check request body: the product index and serial go to the base request, and
 * the five device fields are added to its JSON on each getJson call.
 */
package com.zenrarex.xk.restapi.license;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestLicenseCheck extends Request implements
		AbstractRequestLicenseCheck {

	private String gcm;
	private String appVersion;
	private String osVersion;
	private String rooting;
	private String network;

	/**
	 * Values are stored as given, with nothing checked or converted, so a null string is handed to
	 * putValue unchanged.
	 */
	public RequestLicenseCheck(int productIdx, String serial, String gcm, String appVersion, String osVersion, String rooting, String network) {
		super(productIdx, serial);
		
		this.gcm = gcm;
		this.appVersion = appVersion;
		this.osVersion = osVersion;
		this.rooting = rooting;
		this.network = network;
	}

	@Override
	public String getGCM() {
		return gcm;
	}
	
	@Override
	public String getAppVersion() {
		return appVersion;
	}

	@Override
	public String getOSVersion() {
		return osVersion;
	}

	@Override
	public String getRooting() {
		return rooting;
	}

	@Override
	public String getNetwork() {
		return network;
	}
	
	@Override
	public JSONObject getJson() {
		// Starts from the base request JSON and adds the five device fields under the keys that
		// AbstractRequestLicenseCheck declares.
		JSONObject requestJson = super.getJson();
		putValue(requestJson, GCM, getGCM());
		putValue(requestJson, APPVERSION, getAppVersion());
		putValue(requestJson, OSVERSION, getOSVersion());
		putValue(requestJson, ROOTING, getRooting());
		putValue(requestJson, NETWORK, getNetwork());
		return requestJson;
	}
}
