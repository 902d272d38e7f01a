/*
 * Declares the JSON keys and accessors that a video filter request exposes: the content type and
 * the hashes, which are sent as a JSON array.
 */
package com.zenrarex.xk.restapi.filter.video;

import com.zenrarex.xk.restapi.base.AbstractRequest;

import org.json.simple.JSONArray;

public interface AbstractRequestVideoFilter extends AbstractRequest {
	public final static String TYPE = "Type";
	public final static String HASH = "Hash";
	
	public JSONArray getHash();
	public String getType();
}
