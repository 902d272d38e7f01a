/*
 * Key names and getters for the label, birthday and sex that RequestModifyProduct adds to a modify
 * request.
 */
package com.zenrarex.xk.restapi.account.modifyproduct;

import com.zenrarex.xk.restapi.base.AbstractRequest;

public interface AbstractRequestModifyProduct extends AbstractRequest {
    String LABEL = "Label";
    String BIRTHDAY = "Birthday";
    String SEX = "Sex";

    String getLabel();
    String getBirthDay();
    String getSex();
}
