package com.zenrarex.xk.restapi.config.applist;

import java.util.List;

/**
 * Keys read from the result object of an app list response. The list is filled only on success.
 */
public interface AbstractResponseAppList {
	/*
	 * Applist. Client uses App List from this.
	 */
	public static final String APP = "App";
	/*
	 * Expire date. The date formatted as "yyyy-MM-dd HH:mm:ss"
	 */
	public static final String EXPIRE = "Expire";
	/*
	 * Subscribed Days.
	 */
	public static final String EXPIREDAY = "ExpireDay";
	/*
	 * Child name.
	 */
	public static final String CHILDNAME = "ChildName";

	/**
	 * gets List<AbstractAppItem>
	 * 
	 * @return the List<AbstractAppItem>.
	 */
	public List<AbstractAppItem> getAppList();

	/**
	 * Expire as raw text in yyyy-MM-dd HH:mm:ss form, not parsed into a date.
	 */
	public String getExpire();

	public String getExpireDay();

	public String getChildName();

}
