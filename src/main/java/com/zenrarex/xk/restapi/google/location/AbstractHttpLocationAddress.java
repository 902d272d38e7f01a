/*
 * Holds the base address of the geocoding service, and request paths are appended to it.
 */
package com.zenrarex.xk.restapi.google.location;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpLocationAddress extends AbstractHttp {

	public final static String URL = "http://maps.googleapis.com/";
}
