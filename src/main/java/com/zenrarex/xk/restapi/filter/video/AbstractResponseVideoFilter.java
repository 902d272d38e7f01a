/*
 * Declares the keys and accessors of a video filter reply: an adult marker string and the list of
 * hashes the reply returns.
 */
package com.zenrarex.xk.restapi.filter.video;

import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.List;

public interface AbstractResponseVideoFilter extends AbstractResponse {

	public final static String ADULT = "Adult";
	public final static String HASH = "Hash";

	public String getAdult();
	public List<String> getHash();
}
