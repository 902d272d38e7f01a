/*
 * Marks the reply type for an icon upload and adds nothing to AbstractResponse.
 */
package com.zenrarex.xk.restapi.etc.uploadicon;

import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractResponseIconUpload extends AbstractResponse {

}
