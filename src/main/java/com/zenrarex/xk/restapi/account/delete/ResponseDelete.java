/*
 * Reads the expiry values and child name from a delete reply once the shared response parsing has
 * run.
 */
package com.zenrarex.xk.restapi.account.delete;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class ResponseDelete extends Response implements AbstractResponseDelete {
    private String expire;
    private String expireDay;
    private String childName;

    public ResponseDelete(String responseString) {
        super(responseString);
    }

    @Override
    public String getExpire() {
        return expire;
    }

    @Override
    public String getExpireDay() {
        return expireDay;
    }

    @Override
    public String getChildName() {
        return childName;
    }

    @Override
    public AbstractResponse parse() {
        // Runs the shared parsing before any field below is read from the result JSON.
        super.parse();

        // Each field is read in its own try block, so a non-string value or any other failure
        // leaves only that field unset while the rest are still read.
        try {
            String tmp = (String) this.getResultJSON().get(EXPIRE);
            expire = tmp;
        } catch (Exception ex) {

        }

        try {
            String tmp = (String) this.getResultJSON().get(EXPIREDAY);
            expireDay = tmp;
        } catch (Exception ex) {

        }

        try {
            this.childName = (String) this.getResultJSON().get(CHILDNAME);
        } catch (Exception ex) {

        }

        // Returns itself so construction and parsing can be chained, as HttpDelete does.
        return this;
    }
}
