/*
 * Parses an app list reply: after the base parse, the PackageName array is copied into a list of
 * strings.
 */
package com.zenrarex.xk.restapi.log.applist;

import com.zenrarex.xk.restapi.ResponseExpire;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;

public class ResponseAppList extends ResponseExpire implements
		AbstractResponseAppList {

	/**
	 * Stays null when the reply has no PackageName array or when parse has not run, so callers of
	 * getPackageNames must check for null.
	 */
	List<String> packageNames;
	public ResponseAppList(String resultString){
		super(resultString);
	}
	
	@Override
	public List<String> getPackageNames() {
		return packageNames;
	}

	@Override
	public AbstractResponse parse() {
		super.parse();
		JSONArray appList = null;
		try {appList = (JSONArray) getResultJSON().get(AbstractResponseAppList.PACKAGENAMES);} catch(Exception e) {}
		if(appList != null){
			// A new list replaces any earlier one, so parsing again does not append duplicates.
			packageNames = new ArrayList<String>();
			for(int i = 0; i < appList.size(); i++){
				String packageName = (String) appList.get(i);
				packageNames.add(packageName);
			}
		}
		
		return this;
	}

}
