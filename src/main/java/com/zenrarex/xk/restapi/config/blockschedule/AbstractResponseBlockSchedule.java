/*
 * Declares the keys and getters for a block-schedule reply: the expiry fields and the child name
 * as strings, plus the schedule entries that ResponseBlockSchedule reads from the Items array.
 */
package com.zenrarex.xk.restapi.config.blockschedule;

import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.List;

public interface AbstractResponseBlockSchedule extends AbstractResponse{
	/** ResponseBody */
	public static final String EXPIRE = "Expire";
	public static final String EXPIREDAY = "ExpireDay";
	public static final String CHILDNAME = "ChildName";
	public static final String ITEMS = "Items";
	
	//response model
	public String getExpire();
	public String getExpireDay();
	public String getChildName();
	public List<AbstractBlockSchedule> getBlockSchedule();

}
