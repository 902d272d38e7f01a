/*
 * Holds one app entry from an app-list reply. The JSON object given to the constructor is read by
 * parse into four string fields, and generateJSON builds a new JSON object from those fields.
 * ResponseAppList constructs each item and then calls parse. The setters let a caller change
 * fields between those two steps.
 */
package com.zenrarex.xk.restapi.config.applist;

import com.zenrarex.xk.restapi.DataObject;

import org.json.simple.JSONObject;

public class AppItem extends DataObject implements AbstractAppItem {

	public AppItem(JSONObject jObject) {
		super(jObject);
	}

	private String packageName;
	private String labelName;
	private String system;
	private String action;

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public void setAction(String action) {
		this.action = action;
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
	public String getSystem() {
		return system;
	}

	@Override
	public String getAction() {
		return action;
	}

	/**
	 * Each key is read in its own try, so one bad value affects only its field. An absent key sets
	 * the field to null. A non-string value throws ClassCastException before the assignment; the
	 * exception is ignored and the field keeps its earlier value.
	 */
	@Override
	public void parse() {

		try {
			packageName = (String) getJSONObject().get(PACKAGENAME);
		} catch (Exception e) {

		}

		try {
			labelName = (String) getJSONObject().get(LABELNAME);
		} catch (Exception e) {

		}

		try {
			system = (String) getJSONObject().get(SYSTEM);
		} catch (Exception e) {

		}

		try {
			action = (String) getJSONObject().get(ACTION);
		} catch (Exception e) {

		}
	}

	/**
	 * Null fields are left out instead of being written as JSON null. For example, an item parsed
	 * without Action produces an object with no Action key. The warning comes from json-simple's
	 * raw map put.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public JSONObject generateJSON() {
		JSONObject o = new JSONObject();

		if (getPackageName() != null)
			o.put(PACKAGENAME, getPackageName());

		if (getLabelName() != null)
			o.put(LABELNAME, getLabelName());

		if (getSystem() != null)
			o.put(SYSTEM, getSystem());

		if (getAction() != null)
			o.put(ACTION, getAction());

		return o;
	}

}
