package com.zenrarex.xk.commonlib.http;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Builds a JSON object with one array of items, e.g. {"Cart":[{"Sale":"1","Count":"2"}]}:
 * CreateTag(name) starts the array, AddItem fills the current item, InsertArray appends it and
 * starts the next one, CloseTag puts the array into the object, GetJSONData returns its text.
 */
public class xkJSONWriter
{
	private JSONObject root = new JSONObject();
	private String tag = null;
	private JSONArray array = null;
	private JSONObject item = new JSONObject();

	public xkJSONWriter()
	{

	}

	public void CreateTag(String name)
	{
		tag = name;
		array = new JSONArray();
		item = new JSONObject();
	}

	@SuppressWarnings("unchecked")
	public void AddItem(String key, String value)
	{
		item.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public void InsertArray()
	{
		array.add(item);
		item = new JSONObject();
	}

	@SuppressWarnings("unchecked")
	public void CloseTag()
	{
		root.put(tag, array);
		tag = null;
		array = null;
	}

	public String GetJSONData()
	{
		return root.toJSONString();
	}
}
