/*
 * Declares the top-level JSON keys and getters that ResponseBlockSite fills from a reply: three
 * strings, plus the item list read under the Items key.
 */
package com.zenrarex.xk.restapi.config.blocksite;

import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.List;

public interface AbstractResponseBlockSite extends AbstractResponse
{
	static final String EXPIRE 		= "Expire";
	static final String EXPIREDAY	= "ExpireDay";
	static final String CHILDNAME	= "ChildName";
	static final String ITEMS 		= "Items";
	
	public String getExpire();
	public String getExpireDay();
	public String getChildName();
	public List<AbstractBlockSite> getBlockSite();
}
