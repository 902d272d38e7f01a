/*
 * Parses a modify product reply into the expire date, the expire day and the child name, and also
 * refreshes the inherited message. Unlike the login reply parsers, these reads run whether or not
 * the base response reports success.
 */
package com.zenrarex.xk.restapi.account.modifyproduct;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class ResponseModifyProduct extends Response implements AbstractResponseModifyProduct{
    private String expire;
    private String expireDay;
    private String childName;

    public ResponseModifyProduct(String resultString){
        super(resultString);
    }

    @Override
    public String getExpire() {
        return this.expire;
    }

    @Override
    public String getExpireDay() {
        return this.expireDay;
    }

    @Override
    public String getChildName() {
        return this.childName;
    }

    /**
     * Each read has its own try, so one bad value does not stop the others. A missing key sets
     * that field to null. A value that is not a String, or a null result JSON, is caught and
     * leaves the field as it was, which is null for the three fields declared here.
     */
    @Override
    public AbstractResponse parse() {
        super.parse();

        try {
            expire = (String) getResultJSON().get(EXPIRE);
        }catch (Exception e){

        }

        try {
            expireDay = (String) getResultJSON().get(EXPIREDAY);
        }catch (Exception e){

        }

        try {
            childName = (String) getResultJSON().get(CHILDNAME);
        }catch (Exception e){

        }

        // message is inherited from Response. This assignment replaces whatever it held, and a
        // result with no Message key sets it to null.
        try {
            message = (String) getResultJSON().get("Message");
        }catch (Exception e){

        }

        return this;
    }
}
