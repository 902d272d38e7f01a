/*
 * Adds nothing to Request; HttpLocationSchedule serialises its product code and device name
 * through getJson.
 */
package com.zenrarex.xk.restapi.config.locationschedule;

import com.zenrarex.xk.restapi.Request;

public class RequestLocationSchedule extends Request
{
	public RequestLocationSchedule( int productCode, String deviceName ) {
		super( productCode, deviceName );
	}
}
