/*
 * Extends Response parsing with expiry and child-name fields read from the same JSON reply, filled
 * in by parse after the base fields.
 */
package com.zenrarex.xk.restapi;

import com.zenrarex.xk.restapi.base.AbstractResponse;
import com.zenrarex.xk.restapi.base.AbstractResponseExpire;

/**
 * 체험관리를 포함한 응답을 위한 추상 클래스.
 *
 */
public abstract class ResponseExpire extends Response implements AbstractResponseExpire {

    private String expire;
    private String expireDay;
    private String childName;

    public ResponseExpire(String result) {
        super(result);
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
        // Base parsing must run first, since the reads below depend on resultJSON and isSuccess.
        super.parse();

        expire = getValue("Expire");
        // ExpireDay is read as a string on success but as a JSON integer on failure, e.g. 3
        // becomes "3"; a missing or non-integer value there leaves it null.
        if (isSuccess()) {
            expireDay = getValue("ExpireDay");
        } else {
            try {
                Long expireDay1 = (Long) getResultJSON().get("ExpireDay");
                expireDay = "" + expireDay1.longValue();
            } catch (Exception e) {
                expireDay = null;
            }
        }
        childName = getValue("ChildName");

        return this;
    }
}
