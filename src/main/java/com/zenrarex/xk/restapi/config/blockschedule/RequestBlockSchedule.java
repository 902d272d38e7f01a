/*
 * Adds nothing to Request; the product and serial go straight to the base constructor.
 */
package com.zenrarex.xk.restapi.config.blockschedule;

import com.zenrarex.xk.restapi.Request;

public class RequestBlockSchedule extends Request {

	public RequestBlockSchedule(int product, String serial) {
		super(product, serial);
	}


}
