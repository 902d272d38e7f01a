/*
 * Declares the license check request: JSON keys and getters for the GCM, app version, OS version,
 * rooting and network values.
 */
package com.zenrarex.xk.restapi.license;

import com.zenrarex.xk.restapi.base.AbstractRequest;

public interface AbstractRequestLicenseCheck extends AbstractRequest {
	
	public final static String GCM = 				"GCM";
	public final static String APPVERSION = 		"AppVersion";
	public final static String OSVERSION = 			"OSVersion";
	public final static String ROOTING = 			"Rooting";
	public final static String NETWORK = 			"Network";
	
	public String getGCM();
	public String getAppVersion();
	public String getOSVersion();
	public String getRooting();
	public String getNetwork();
}
