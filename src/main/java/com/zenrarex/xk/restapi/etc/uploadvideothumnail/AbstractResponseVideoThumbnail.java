/*
 * Marker type for the parsed thumbnail upload reply that adds nothing to AbstractResponse.
 */
package com.zenrarex.xk.restapi.etc.uploadvideothumnail;

import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractResponseVideoThumbnail extends AbstractResponse {

}
