/*
 * Builds the app list request body by adding the Package items, each turned into JSON, to the base
 * request JSON.
 */
package com.zenrarex.xk.restapi.log.applist;

import com.zenrarex.xk.restapi.Request;

import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class RequestAppList extends Request implements AbstractRequestAppList {

	private List<Package> items;
	
	public RequestAppList(int productIdx, String serial, List<Package> items){
		super(productIdx, serial);
		
		this.items = items;
	}
	
	@Override
	public List<Package> getItems(){
		return items;
	}
	
	@Override
	public JSONObject getJson() {
		JSONObject json = super.getJson();
		// A null or empty list adds no Item key at all. An item whose generateJSON throws is
		// skipped, so three items with one failing send an array of two.
		if(getItems() != null && getItems().size() > 0){
			JSONArray items = new JSONArray();
			for(int i = 0; i < getItems().size(); i++){
				try{
				items.add(getItems().get(i).generateJSON());
				}catch(Exception e){}
			}
			json.put(AbstractRequestAppList.ITEMS, items);
		}
		
		return json;
	}
}
