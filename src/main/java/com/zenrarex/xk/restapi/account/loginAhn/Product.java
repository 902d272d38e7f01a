/*
 * Represents one product entry from a login reply. ResponseLogin builds a Product from each JSON
 * element and calls parse, which copies the eight keys named in AbstractProduct into string
 * fields. generateJSON rebuilds a JSON object from those fields. Parsing never leaves a field
 * null, so callers can use the getters without null checks.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

import com.zenrarex.xk.restapi.DataObject;

import org.json.simple.JSONObject;

public class Product extends DataObject implements AbstractProduct{

    /**
     * Every field starts as an empty string, so the getters return "" rather than null before
     * parse runs.
     */
    private String no = "";
    private String serial = "";
    private String childName = "";
    private String sex = "";
    private String phoneNum = "";
    private String dateExpire = "";
    private String expireDay = "";
    private String status = "";

    /**
     * Passes the JSON to DataObject; the fields stay empty strings until parse is called.
     */
    public Product(JSONObject json){
        super(json);
    }

    /**
     * The setters change only the fields, not the JSON given to the constructor. generateJSON
     * reflects a setter's value, but a later parse overwrites it.
     */
    public void setSerial(String serial){ this.serial = serial; }

    public void setChildName(String childName){ this.childName = childName; }

    public void setSex(String sex){ this.sex = sex; }

    public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }

    public void setDateExpire(String dateExpire){ this.dateExpire = dateExpire; }

    public void setExpireDay(String expireDay){ this.expireDay = expireDay; }

    public void setStatus(String status){ this.status = status; }

    public void setNO(String no){ this.no = no; }

    @Override
    public String getNO() { return this.no; }

    @Override
    public String getSerial() {
        return this.serial;
    }

    @Override
    public String getChildName() {
        return this.childName;
    }

    @Override
    public String getSex() {
        return this.sex;
    }

    @Override
    public String getPhoneNum() {
        return this.phoneNum;
    }

    @Override
    public String getDateExpire() {
        return this.dateExpire;
    }

    @Override
    public String getExpireDay() {
        return this.expireDay;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    /**
     * Each key is read in its own try block, so one bad value does not stop the others. A missing
     * key returns null, which is turned into "". A value that is not a String fails the cast, and
     * the catch also sets "". For example, {"No": 5, "Serial": "A1"} gives no = "" because
     * json-simple holds 5 as a Long, and serial = "A1". If getJSONObject returns null, the
     * NullPointerException is caught the same way, and every field becomes "".
     */
    @Override
    public void parse() {
        try{
            no = (String) getJSONObject().get(NO);
            if(no == null) no = "";
        }catch (Exception e){
            no = "";
        }

        try{
            serial = (String) getJSONObject().get(SERIAL);
            if(serial == null) serial = "";
        }catch (Exception e){
            serial = "";
        }

        try{
            childName = (String) getJSONObject().get(CHILDNAME);
            if(childName == null) childName = "";
        }catch (Exception e){
            childName = "";
        }

        try{
            sex = (String) getJSONObject().get(SEX);
            if(sex == null) sex = "";
        }catch (Exception e){
            sex = "";
        }

        try{
            phoneNum = (String) getJSONObject().get(PHONENUM);
            if(phoneNum == null) phoneNum = "";
        }catch (Exception e){
            phoneNum = "";
        }

        try{
            dateExpire = (String) getJSONObject().get(DATEEXPIRE);
            if(dateExpire == null) dateExpire = "";
        }catch (Exception e){
            dateExpire = "";
        }

        try{
            expireDay = (String) getJSONObject().get(EXPIREDAY);
            if(expireDay == null) expireDay = "";
        }catch (Exception e){
            expireDay = "";
        }

        try{
            status = (String) getJSONObject().get(STATUS);
            if(status == null) status = "";
        }catch (Exception e){
            status = "";
        }
    }

    /**
     * Builds a new JSON object from the getters rather than returning the input, so keys that were
     * missing from the input come back with "" values. The null checks only drop a key when a
     * setter was given null, because the defaults and parse never store null.
     */
    @Override
    public JSONObject generateJSON() {
        JSONObject json = new JSONObject();

        if(getNO() != null) {
            json.put(NO, getNO());
        }

        if(getSerial() != null) {
            json.put(SERIAL, getSerial());
        }

        if(getChildName() != null) {
            json.put(CHILDNAME, getChildName());
        }

        if(getSex() != null) {
            json.put(SEX, getSex());
        }

        if(getPhoneNum() != null) {
            json.put(PHONENUM, getPhoneNum());
        }

        if(getDateExpire() != null) {
            json.put(DATEEXPIRE, getDateExpire());
        }

        if(getExpireDay() != null) {
            json.put(EXPIREDAY, getExpireDay());
        }

        if(getStatus() != null) {
            json.put(STATUS, getStatus());
        }

        return json;
    }
}
