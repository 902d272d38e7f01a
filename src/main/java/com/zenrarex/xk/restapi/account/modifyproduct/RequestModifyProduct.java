/*
 * Builds a modify product request. The user number and serial go to the base Request constructor,
 * and the label, birthday and sex are added on top of the base JSON. HttpModifyProduct then posts
 * that JSON.
 */
package com.zenrarex.xk.restapi.account.modifyproduct;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestModifyProduct extends Request implements AbstractRequestModifyProduct {
    private String label;
    private String birthDay;
    private String sex;

    /**
     * userNO and serial are handled only by the base Request; this class stores just the three
     * values that can be changed.
     */
    public RequestModifyProduct(int userNO,String serial, String label, String birthDay, String sex){
        super(userNO, serial);

        this.label = label;
        this.birthDay = birthDay;
        this.sex = sex;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public String getBirthDay() {
        return this.birthDay;
    }

    @Override
    public String getSex() {
        return this.sex;
    }

    /**
     * Extends the base JSON. Any argument passed as null leaves its key out of the request rather
     * than sending a JSON null. The birthday is written under the key "Birthday", even though the
     * getter is named getBirthDay.
     */
    @Override
    public JSONObject getJson() {
        JSONObject jsonObject = super.getJson();

        if(getLabel() != null) {
            jsonObject.put(LABEL, getLabel());
        }

        if(getBirthDay() != null) {
            jsonObject.put(BIRTHDAY, getBirthDay());
        }

        if(getSex() != null){
            jsonObject.put(SEX, getSex());
        }

        return jsonObject;
    }
}
