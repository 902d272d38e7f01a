/*
 * Wraps an icon upload reply and relies wholly on the base Response for parsing.
 */
package com.zenrarex.xk.restapi.etc.uploadicon;

import com.zenrarex.xk.restapi.Response;

public class ResponseIconUpload extends Response implements AbstractResponseIconUpload{
	
	public ResponseIconUpload(String resultString){
		super(resultString);
	}

}
