/*
 * Key names and getters for the expire values and the child name read back from a modify product
 * reply.
 */
package com.zenrarex.xk.restapi.account.modifyproduct;

import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractResponseModifyProduct extends AbstractResponse{
    String EXPIRE = "Expire";
    String EXPIREDAY = "ExpireDay";
    String CHILDNAME = "ChildName";

    String getExpire();
    String getExpireDay();
    String getChildName();
}
