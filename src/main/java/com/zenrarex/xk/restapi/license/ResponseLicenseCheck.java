/*
 * Parses a license check reply using only the behaviour it inherits from ResponseExpire.
 */
package com.zenrarex.xk.restapi.license;

import com.zenrarex.xk.restapi.ResponseExpire;

public class ResponseLicenseCheck extends ResponseExpire implements
		AbstractResponseLicenseCheck {

	public ResponseLicenseCheck(String resultString) {
		super(resultString);
	}

}
