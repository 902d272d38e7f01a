/*
 * Declares the keys and getters for a version reply, which carries expiry, child name, update,
 * debug, delete and latest-version fields, all exposed as raw strings.
 */
package com.zenrarex.xk.restapi.account.version;

import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractResponseVersion extends AbstractResponse {
	/**
	 * Literal flag values; the getters convert nothing, so any check against these is a
	 * case-sensitive string match, where "True" matches TRUE but "true" does not.
	 */
	final static String ON = "ON";
	final static String OFF = "OFF";
	final static String TRUE = "True";
	final static String FALSE = "False";
	
	final static String EXPIRE = "Expire";
	final static String EXPIREDAY = "ExpireDay";
	final static String CHILDNAME = "ChildName";
	final static String UPDATABLE = "Updatable";
	final static String DEBUG = "Debug";
	final static String DELETE = "Delete";
	final static String LASTVERSION = "LastVersion"; 
		
	public String getExpire();
	public String getExpireDay();
	public String getChildName();
	public String getUpdatable();	
	public String getDebug();	
	public String getDelete();	
	public String getLastVersion();	
}
