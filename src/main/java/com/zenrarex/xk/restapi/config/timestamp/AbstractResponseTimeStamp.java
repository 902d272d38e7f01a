/*
 * Names the Time key of a timestamp reply and the getter for its value.
 */
package com.zenrarex.xk.restapi.config.timestamp;

public interface AbstractResponseTimeStamp {
	public static final String TIME = "Time";
	
	public long getTime();
}
