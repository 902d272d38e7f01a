/*
 * Builds the update request body from the base product and serial fields plus the Option's
 * generated JSON under the Update key. The Option is fixed at construction and is read back
 * through getOption().
 */
package com.zenrarex.xk.restapi.config.option.update;

import com.zenrarex.xk.restapi.Request;
import com.zenrarex.xk.restapi.config.option.Option;

import org.json.simple.JSONObject;

public class RequestUpdateOption extends Request implements AbstractRequestUpdateOption {
	private Option option;
	
	public RequestUpdateOption(int product, String serial, Option option){
		super(product, serial);
		
		this.option = option;
	}

	@Override
	public Option getOption() {
		return option;
	}

	@Override
	public JSONObject getJson() {
		JSONObject object = super.getJson();
		
		// A null option leaves out the Update key, so only the base fields from super.getJson()
		// are sent.
		if(option != null){
			object.put(UPDATE, getOption().generateJSON());
		}
		return object;
	}
	
}
