/*
 * Holds one product entry from a login reply, filled from the JSON object it was built with. The
 * constructor hands that object to the base class, and the fields stay null until parse copies
 * values out of getJSONObject(), as ResponseLogin does. generateJSON goes the other way, building
 * a fresh object from the current field values, so setters change its output.
 */
package com.zenrarex.xk.restapi.account.login;

import com.zenrarex.xk.restapi.DataObject;

import org.json.simple.JSONObject;

public class Product extends DataObject implements AbstractProduct {
    /**
     * Every field is a String, including the product number; a JSON value of another type, such as
     * a number, is not converted.
     */
    private String productNo;
    private String serial;
    private String childName;
    private String sex;
    private String phoneNum;
    private String dateExpire;
    private String expireDay;
    private String status;

    public Product(JSONObject json) {
        super(json);
    }

    /**
     * Setters affect the getters and generateJSON; a later parse call may overwrite them with
     * values from the stored JSON.
     */
    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setDateExpire(String dateExpire) {
        this.dateExpire = dateExpire;
    }

    public void setExpireDay(String expireDay) {
        this.expireDay = expireDay;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNO(String productNo) {
        this.productNo = productNo;
    }

    @Override
    public String getNO() {
        return productNo;
    }

    @Override
    public String getSerial() {
        return serial;
    }

    @Override
    public String getChildName() {
        return childName;
    }

    @Override
    public String getSex() {
        return sex;
    }

    @Override
    public String getPhoneNum() {
        return phoneNum;
    }

    @Override
    public String getDateExpire() {
        return dateExpire;
    }

    @Override
    public String getExpireDay() {
        return expireDay;
    }

    @Override
    public String getStatus() {
        return status;
    }

    /**
     * Each key is read in its own try block, so a wrong type or a failing lookup leaves only that
     * field as it was; for example a numeric No value fails the String cast and productNo keeps
     * its old value while the other fields still load.
     */
    @Override
    public void parse() {
        try {
            productNo = (String) this.getJSONObject().get(NO);
        } catch (Exception ex) {

        }

        try {
            serial = (String) this.getJSONObject().get(SERIAL);
        } catch (Exception ex) {

        }

        try {
            childName = (String) this.getJSONObject().get(CHILDNAME);
        } catch (Exception ex) {

        }

        try {
            sex = (String) this.getJSONObject().get(SEX);
        } catch (Exception ex) {

        }

        try {
            phoneNum = (String) this.getJSONObject().get(PHONENUM);
        } catch (Exception ex) {

        }

        try {
            String tmp = (String) this.getJSONObject().get(DATEEXPIRE);
            dateExpire = tmp;
        } catch (Exception ex) {

        }

        try {
            String tmp = (String) this.getJSONObject().get(EXPIREDAY);
            expireDay = tmp;
        } catch (Exception ex) {

        }

        try {
            status = (String) this.getJSONObject().get(STATUS);
        } catch (Exception ex) {

        }
    }

    /**
     * Builds a new object on each call and writes only non-null fields, so a field that parse
     * could not fill is left out rather than sent as null.
     */
    @Override
    public JSONObject generateJSON() {
        JSONObject json = new JSONObject();

        if (this.getNO() != null) {
            json.put(NO, this.getNO());
        }

        if (this.getSerial() != null) {
            json.put(SERIAL, this.getSerial());
        }

        if (this.getChildName() != null) {
            json.put(CHILDNAME, this.getChildName());
        }

        if (this.getSex() != null) {
            json.put(SEX, this.getSex());
        }

        if (this.getPhoneNum() != null) {
            json.put(PHONENUM, this.getPhoneNum());
        }

        if (this.getDateExpire() != null) {
            json.put(DATEEXPIRE, this.getDateExpire());
        }

        if (this.getExpireDay() != null) {
            json.put(EXPIREDAY, this.getExpireDay());
        }

        if (this.getStatus() != null) {
            json.put(STATUS, this.getStatus());
        }

        // The result is separate from the JSON passed to the constructor.
        return json;
    }
}
