/*
 * Adds expiry, child name and an Update option set to the base response contract. ResponseOption
 * reads the three strings from the result JSON and the Update object into an Option.
 */
package com.zenrarex.xk.restapi.config.option;

import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractResponseOption extends AbstractResponse {
    public static final String EXPIRE						=	"Expire";
    public static final String EXPIREDAY                    =   "ExpireDay";
    public static final String CHILDNAME						=	"ChildName";
    public static final String UPDATE                         	= 	"Update";

    public String getExpire();
    public String getExpireDay();
    public String getChildName();
    public Option getUpdate();
}
