/*
 * Wraps the write-message reply text, with parsing inherited from ResponseExpire.
 */
package com.zenrarex.xk.restapi.etc.writemessage;

import com.zenrarex.xk.restapi.ResponseExpire;

public class ResponseWriteMessage extends ResponseExpire implements AbstractResponseWriteMessage {

    public ResponseWriteMessage(String json) {
        super(json);
    }
}
