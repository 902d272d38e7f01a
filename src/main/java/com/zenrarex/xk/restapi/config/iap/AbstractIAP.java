/*
 * Declares getters for the market, package name and class name of one entry.
 */
package com.zenrarex.xk.restapi.config.iap;

public interface AbstractIAP {
	
	public String getMarket();
	public String getPackageName();
	public String getClassName();
}
