package com.zenrarex.xk.restapi.base;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

/*
 * Parent class for Response Class.
 */
public interface AbstractResponse {

	/**
	 * Key names and status values of the common response part that every parsed response shares.
	 */
	public static final String SUCCESS = "Success";
	public static final String FAIL = "Fail";
	public static final String RESULT = "Result";
	public static final String MESSAGE = "Message";

	/**
	 * The app list and block schedule responses build their item lists only when this is true.
	 */
	public boolean isSuccess();

	public String getResult();

	/**
	 * returns Message to display
	 * 
	 * @return the string message.
	 */
	public String getMessage();

	/**
	 * returns json result object
	 * 
	 * @return the JSONObject json result data.
	 */
	public JSONObject getResultJSON();

	/**
	 * parsing json result and store to the datas information.
	 * 
	 * @return this instance.
	 */
	public AbstractResponse parse();
	
}
