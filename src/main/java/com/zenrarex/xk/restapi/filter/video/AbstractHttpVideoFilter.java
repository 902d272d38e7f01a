/*
 * Holds the endpoint address that the video filter client posts its requests to.
 */
package com.zenrarex.xk.restapi.filter.video;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpVideoFilter extends AbstractHttp {
	public final static String URL = "https://video.vendor.example/forMobile.php";
}
