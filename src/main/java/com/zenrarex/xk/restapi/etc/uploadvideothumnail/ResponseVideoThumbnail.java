/*
 * Wraps the raw upload reply text, with all parsing inherited from Response.
 */
package com.zenrarex.xk.restapi.etc.uploadvideothumnail;

import com.zenrarex.xk.restapi.Response;

public class ResponseVideoThumbnail extends Response implements AbstractResponseVideoThumbnail {

    public ResponseVideoThumbnail(String json) {
        super(json);
    }
}
