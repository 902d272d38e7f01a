/*
 * Builds the write-message request body: the base Request JSON created from product and serial,
 * with the message text added under the Content key.
 */
package com.zenrarex.xk.restapi.etc.writemessage;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestWriteMessage extends Request implements AbstractRequestWriteMessage {

    private String content=null;

    public RequestWriteMessage(int product, String serial, String content) {
        super(product, serial);
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }


    @Override
    public JSONObject getJson(){
        // Starting from the base JSON keeps the inherited fields and adds Content beside them.
        JSONObject jsonObject = super.getJson();

        putValue(jsonObject,CONTENT, getContent());

        return jsonObject;
    }
}
