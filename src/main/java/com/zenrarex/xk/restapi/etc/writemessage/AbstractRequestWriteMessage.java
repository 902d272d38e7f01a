/*
 * Contract for a message request, naming Content as the JSON key for its text.
 */
package com.zenrarex.xk.restapi.etc.writemessage;

import com.zenrarex.xk.restapi.base.AbstractRequest;

public interface AbstractRequestWriteMessage extends AbstractRequest {

    public static final String CONTENT = "Content";
    String getContent();
}
