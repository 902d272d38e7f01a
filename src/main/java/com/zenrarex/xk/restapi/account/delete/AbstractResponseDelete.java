/*
 * Declares the three JSON keys read from a delete reply and the getters that expose the string
 * values found under them.
 */
package com.zenrarex.xk.restapi.account.delete;

import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractResponseDelete extends AbstractResponse {
    public static final String EXPIRE = "Expire";
    public static final String EXPIREDAY = "ExpireDay";
    public static final String CHILDNAME = "ChildName";

    public abstract String getExpire();
    public abstract String getExpireDay();
    public abstract String getChildName();
}
