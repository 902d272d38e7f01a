/*
 * Fixes the endpoint address that HttpLocationSchedule posts to and returns from getURL.
 */
package com.zenrarex.xk.restapi.config.locationschedule;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpLocationSchedule extends AbstractHttp
{
	static final String URL = "https://checkout.service.example/mobile/LocationSchedule";
}
