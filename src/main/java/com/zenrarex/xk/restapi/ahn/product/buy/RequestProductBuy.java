/*
 * Builds a purchase request body from the parent's default JSON plus the Type entry, which is
 * written through the parent's putValue helper rather than a direct put.
 */
package com.zenrarex.xk.restapi.ahn.product.buy;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestProductBuy extends Request implements AbstractRequestProductBuy{
	private String type = null;
	
	public RequestProductBuy(String _type) {
		super();
		type = _type;
	}
	
	@Override
	public String getType() {
		return type;
	}
	
	@Override
	public JSONObject getJson() {
		JSONObject json = super.getJson();
		putValue(json, TYPE, getType());

		return json;
	}
}
