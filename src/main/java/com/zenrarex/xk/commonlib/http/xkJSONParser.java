package com.zenrarex.xk.commonlib.http;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Reads a server reply, a JSON object such as {"Result":"Success","Message":"...", ...}. Text that
 * is no JSON object reads as an empty object, so IsSuccess() is false for it.
 * Values are returned as text: "" for a missing node, the JSON text for an object or array node.
 * The _Int variants return 0 for a missing node or one that is not a number.
 */
public class xkJSONParser
{
	private JSONObject root = new JSONObject();
	private JSONArray array = new JSONArray();

	public xkJSONParser(String json)
	{
		try
		{
			Object value = new JSONParser().parse(json);

			if (value instanceof JSONObject)
			{
				root = (JSONObject) value;
			}
		}
		catch (Exception e)
		{

		}
	}

	public boolean IsSuccess()
	{
		return "Success".equals(GetErrorResult());
	}

	public boolean IsUpdate()
	{
		return "Update".equals(GetErrorResult());
	}

	public String GetMessage()
	{
		return GetNodeValue("Message");
	}

	public String GetErrorResult()
	{
		return GetNodeValue("Result");
	}

	public String GetNodeValue(String key)
	{
		return ToText(root.get(key));
	}

	public String GetNodeValue(String parent, String key)
	{
		Object node = root.get(parent);

		if (node instanceof JSONObject)
		{
			return ToText(((JSONObject) node).get(key));
		}

		return "";
	}

	public int GetNodeValue_Int(String key)
	{
		return ToInt(root.get(key));
	}

	public int GetNodeValue_Int(String parent, String key)
	{
		Object node = root.get(parent);

		if (node instanceof JSONObject)
		{
			return ToInt(((JSONObject) node).get(key));
		}

		return 0;
	}

	/**
	 * Chooses the array that GetNodeCnt and GetNodeArrayValue read. A missing node or one that is no
	 * array reads as an empty array.
	 */
	public void SetTag(String key)
	{
		Object node = root.get(key);

		if (node instanceof JSONArray)
		{
			array = (JSONArray) node;
		}
		else
		{
			array = new JSONArray();
		}
	}

	public int GetNodeCnt()
	{
		return array.size();
	}

	public String GetNodeArrayValue(int index, String key)
	{
		return ToText(GetArrayNode(index, key));
	}

	public int GetNodeArrayValue_Int(int index, String key)
	{
		return ToInt(GetArrayNode(index, key));
	}

	private Object GetArrayNode(int index, String key)
	{
		if (index < 0 || index >= array.size() || !(array.get(index) instanceof JSONObject))
		{
			return null;
		}

		return ((JSONObject) array.get(index)).get(key);
	}

	private static String ToText(Object value)
	{
		if (value == null)
		{
			return "";
		}
		else if (value instanceof JSONObject)
		{
			return ((JSONObject) value).toJSONString();
		}
		else if (value instanceof JSONArray)
		{
			return ((JSONArray) value).toJSONString();
		}

		return String.valueOf(value);
	}

	private static int ToInt(Object value)
	{
		if (value instanceof Number)
		{
			return ((Number) value).intValue();
		}

		try
		{
			return (int) Double.parseDouble(ToText(value).trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}
}
