/*
 * Names the JSON keys ResponseIAPInfo reads: the IAP array and, inside each element, Market,
 * PackageName and Class.
 */
package com.zenrarex.xk.restapi.config.iap;

import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.List;

public interface AbstractResponseIAPInfo extends AbstractResponse
{
	static final String IAP 			= "IAP";
	static final String MARKET 		= "Market";
	static final String PACKAGENAME	= "PackageName";
	static final String CLASS 		= "Class";
	
	public List<IAP> getIAP();

}
