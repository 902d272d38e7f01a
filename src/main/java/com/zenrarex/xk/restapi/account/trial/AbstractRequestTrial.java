/*
 * Names the JSON key for the ID a trial request sends.
 */
package com.zenrarex.xk.restapi.account.trial;

public interface AbstractRequestTrial {

	final static String ID = "ID";
	
	public String getID();
}
