package com.zenrarex.xk.restapi.base;

/*
 * Parent class for child responses carrying expire information.
 */
public interface AbstractResponseExpire extends AbstractResponse {

	/*
	 * Child name.
	 */
	public static final String CHILDNAME = "ChildName";
	/*
	 * Expire date.
	 */
	public static final String EXPIRE = "Expire";
	/*
	 * Number of days left before service expires.
	 */
	public static final String EXPIREDAY = "ExpireDay";

	/**
	 * returns user child name
	 * 
	 * @return the string child name.
	 */
	public String getChildName();

	/**
	 * returns member pay expire date. "yyyy-MM-dd HH:mm:ss"
	 * 
	 * @return the string expire date.
	 */
	public String getExpire();

	/**
	 * Returns the ExpireDay value as a string. No numeric form is given, so callers convert it
	 * themselves.
	 */
	public String getExpireDay();

}
