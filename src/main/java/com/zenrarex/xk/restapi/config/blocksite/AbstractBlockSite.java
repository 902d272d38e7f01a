/*
 * Names the two JSON keys and the getters that BlockSite reads and writes for each item.
 */
package com.zenrarex.xk.restapi.config.blocksite;

public interface AbstractBlockSite
{
	static final String URL			= "URL";
	static final String DESCRIPTION	= "Description";
	
	public String getURL();
	public String getDescription();
	
}
