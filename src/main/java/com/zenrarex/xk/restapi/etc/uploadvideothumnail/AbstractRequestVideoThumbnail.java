/*
 * Contract for a thumbnail upload request that supplies a hash value, with Hash as its key name.
 */
package com.zenrarex.xk.restapi.etc.uploadvideothumnail;

public interface AbstractRequestVideoThumbnail {

    String HASH = "Hash";

    String getHash();
}
