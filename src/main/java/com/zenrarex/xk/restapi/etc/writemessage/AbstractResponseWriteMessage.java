/*
 * Marker type for write-message replies, built on AbstractResponseExpire rather than plain
 * AbstractResponse.
 */
package com.zenrarex.xk.restapi.etc.writemessage;

import com.zenrarex.xk.restapi.base.AbstractResponseExpire;

public interface AbstractResponseWriteMessage extends AbstractResponseExpire {
}
