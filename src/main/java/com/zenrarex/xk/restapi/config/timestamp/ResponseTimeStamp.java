/*
 * Reads the server time as a long from the reply, but only when the base parse reports success.
 * Otherwise time keeps its default of 0.
 */
package com.zenrarex.xk.restapi.config.timestamp;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class ResponseTimeStamp extends Response implements AbstractResponseTimeStamp {

	private long time;
	
	public ResponseTimeStamp(String resultString){
		super(resultString);
	}
	
	@Override
	public long getTime() {
		return time;
	}
	
	@Override
	public AbstractResponse parse() {
		super.parse();
		
		if(isSuccess() == true){
			try{
				// A missing Time key makes the unboxing of a null Long throw, and a non-Long value
				// throws a ClassCastException. Both are caught and leave time at 0.
				time = (Long) getResultJSON().get(TIME);
			}catch(Exception e){}
		}
		
		return this;
	}

}
