/*
 * Adds a permit type and a list of values to the base product and serial request. getJson() starts
 * from the base object and puts each extra key only when there is something to send, so absent
 * data never reaches the body as null or as an empty array.
 */
package com.zenrarex.xk.restapi.config.permit;

import com.zenrarex.xk.restapi.Request;

import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class RequestPermit extends Request implements AbstractRequestPermit {
	private String type;
	private List<String> values;
	
	public RequestPermit(int product, String serial, String type, List<String> values){
		super(product, serial);
		
		this.type = type;
		this.values = values;
	}
	
	@Override
	public String getType() {
		return type;
	}
	
	@Override
	public List<String> getValues() {
		return values;
	}
	
	@Override
	public JSONObject getJson() {
		JSONObject jsonObject = super.getJson();
		
		// A null type leaves out the Type key entirely.
		if(getType() != null){
			jsonObject.put(AbstractRequestPermit.TYPE, getType());
		}
		
		// A null or empty list leaves out the Value key. For type "Site" and values ["a","b"], the
		// body gains Type "Site" and Value ["a","b"], with elements copied in list order.
		if(getValues() != null && getValues().size() > 0){
			JSONArray array = new JSONArray();
			for(int i=0; i<getValues().size(); i++){
				array.add(getValues().get(i));
			}
			jsonObject.put(AbstractRequestPermit.VALUE, array);
		}
		
		return jsonObject;
	}

}
