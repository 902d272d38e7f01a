/*
 * Holds one installed app's fields and converts them to and from JSON under the same five keys.
 * parse fills the fields from the object that DataObject supplies, and generateJSON writes them
 * back. The setters fill the fields when a record is built locally.
 */
package com.zenrarex.xk.restapi.log.applist;

import com.zenrarex.xk.restapi.DataObject;
import com.zenrarex.xk.restapi.base.AbstractPackage;

import org.json.simple.JSONObject;

public class Package extends DataObject implements AbstractPackage {

	private String packageName;
	private String labelName;
	private String packageVersion;
	private String hash;
	private String system;
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public void setPackageVersion(String packageVersion) {
		this.packageVersion = packageVersion;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	@Override
	public String getPackageName() {
		return packageName;
	}
	
	@Override
	public String getLabelName() {
		return labelName;
	}
	
	@Override
	public String getVersionCode() {
		return null;
	}
	
	@Override
	public String getPackageVersion(){
		return packageVersion;
	}
	
	@Override
	public String getHash() {
		return hash;
	}
	
	@Override
	public String getSystem() {
		return system;
	}
	
	@Override
	public void parse() {
		// Each key is read in its own try, so a missing or non-string value for one field leaves
		// only that field unchanged and does not stop the rest.
		try{packageName = (String) getJSONObject().get("PackageName");}catch(Exception e){}
		try{labelName = (String) getJSONObject().get("LabelName");}catch(Exception e){}
		try{packageVersion = (String) getJSONObject().get("PackageVersion");}catch(Exception e){}
		try{hash = (String) getJSONObject().get("Hash");}catch(Exception e){}
		try{system = (String) getJSONObject().get("System");}catch(Exception e){}
	}
	
	@Override
	public JSONObject generateJSON(){
		// Null fields are left out instead of being written as JSON null, so a Package with only a
		// name gives an object holding PackageName alone.
		JSONObject json = new JSONObject();
		
		if(getPackageName() != null){
			json.put("PackageName", getPackageName());
		}
		if(getLabelName() != null){
			json.put("LabelName", getLabelName());
		}
		if(getPackageVersion() != null){
			json.put("PackageVersion", getPackageVersion());
		}
		if(getHash() != null){
			json.put("Hash", getHash());
		}
		if(getSystem() != null){
			json.put("System", getSystem());
		}
		
		return json;
	}
}
