/*
 * Holds the upload address template; HttpIconUpload fills its %s with the query string.
 */
package com.zenrarex.xk.restapi.etc.uploadicon;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpIconUpload extends AbstractHttp {
	public static final String URL = "https://checkout.example/mobile/upload-appicon?%s";

}
