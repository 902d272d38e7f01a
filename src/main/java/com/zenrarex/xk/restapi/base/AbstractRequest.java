/*
 * Declares what every request exposes: a product number, a serial and the JSON body sent to the
 * server.
 */
package com.zenrarex.xk.restapi.base;

import org.json.simple.JSONObject;

/*
 * Parent class for Request Class.
 */
public interface AbstractRequest {
	public static final String PRODUCT = "Product";
	public static final String SERIAL = "Serial";

	public int getProduct();

	public String getSerial();

	public JSONObject getJson();
	
}
