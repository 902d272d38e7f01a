/*
 * Adds nothing to Request; HttpBlockSite serialises its product code and device name through
 * getJson.
 */
package com.zenrarex.xk.restapi.config.blocksite;

import com.zenrarex.xk.restapi.Request;

public class RequestBlockSite extends Request {
	public RequestBlockSite( int productCode, String deviceName ) {
		super( productCode, deviceName );
	}
}
