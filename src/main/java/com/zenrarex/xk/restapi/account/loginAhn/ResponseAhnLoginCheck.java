/*
 * Reads the ID out of a credential check reply, but only after the base Response has parsed the
 * reply and reports success.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class ResponseAhnLoginCheck  extends Response implements AbstractResponseAhnLoginCheck{
    String id;

    public ResponseAhnLoginCheck(String resultString){
        super(resultString);
    }

    @Override
    public String getID() {
        return id;
    }

    /**
     * Runs the base parse before isSuccess is checked. When isSuccess is false, id stays null. The
     * String cast here is not inside a try, so an ID that is not a String throws
     * ClassCastException out of parse.
     */
    @Override
    public AbstractResponse parse() {
        super.parse();

        if(isSuccess() == true) {

            id = (String) getResultJSON().get(AbstractResponseAhnLoginCheck.ID);
        }

        return this;
    }
}
