/*
 * Holds the upload endpoint template for video thumbnails, whose single %s slot takes the query
 * string built by HttpVideoThumbnail.
 */
package com.zenrarex.xk.restapi.etc.uploadvideothumnail;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpVideoThumbnail extends AbstractHttp {
    String URL = "https://checkout.vendor.example/mobile/upload-videothumbnail?%s";
}
