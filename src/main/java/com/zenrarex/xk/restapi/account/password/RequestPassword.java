/*
 * Builds the password request body by adding a Password entry to the JSON that the parent class
 * builds from product and serial.
 */
package com.zenrarex.xk.restapi.account.password;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestPassword extends Request implements AbstractRequestPassword{
	private String password = null;
	
	public RequestPassword(int product, String serial, String _password) {
		super(product, serial);
		password = _password;
	}
	@Override
	public JSONObject getJson() {
		JSONObject json = super.getJson();
		// A null password leaves the key out entirely rather than writing a JSON null.
		if(getPassword()!=null) json.put(PASSWORD, getPassword());
		return json;
	}
	
	@Override
	public String getPassword() {
		return password;
	}

	
}
