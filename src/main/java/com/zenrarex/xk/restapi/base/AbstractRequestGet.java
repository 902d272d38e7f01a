package com.zenrarex.xk.restapi.base;

/**
 * Parent class for Http get request
 *
 */
public interface AbstractRequestGet {
	/**
	 * gets data.
	 * 
	 * @return string data.
	 */
	public String getData();
}
