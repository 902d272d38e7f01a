/*
 * HttpBlockSchedule posts its request JSON to this address, which is built from HOST.
 */
package com.zenrarex.xk.restapi.config.blockschedule;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpBlockSchedule extends AbstractHttp{

	public static final String URL = HOST + "/mobile/BlockSchedule";
}
