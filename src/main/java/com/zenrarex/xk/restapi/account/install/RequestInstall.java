/*
 * Carries the child and device details for an install call and serializes them to JSON for
 * HttpInstall. Values come either from the full constructor, which also passes the product number
 * and serial to the base request, or from the no-argument constructor followed by setters. getJson
 * starts from the base request's JSON and adds one key per non-null field, so unset fields are
 * simply absent from the body.
 */
package com.zenrarex.xk.restapi.account.install;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestInstall extends Request implements AbstractRequestInstall {
    /**
     * All fields stay null until set, and null means the matching key is left out of the request.
     */
    private String timeZone;
    private String childName;
    private String sex;
    private String birthDay;
    private String phoneNum;
    private String gcm;
    private String appVersion;
    private String devNum;
    private String devModel;
    private String os;
    private String osVersion;
    private String mac;
    private String carrier;

    /**
     * Argument order must stay in step with callers, since every parameter after the first is a
     * String and a swapped pair would still compile.
     */
    public RequestInstall(int productNo, String serial, String timeZone, String childName, String sex, String birthDay, String phoneNum, String gcm, String appVersion, String devNum, String devModel, String os, String osVersion, String mac, String carrier) {
        super(productNo, serial);
        this.timeZone = timeZone;
        this.childName = childName;
        this.sex = sex;
        this.birthDay = birthDay;
        this.phoneNum = phoneNum;
        this.gcm = gcm;
        this.appVersion = appVersion;
        this.devNum = devNum;
        this.devModel = devModel;
        this.os = os;
        this.osVersion = osVersion;
        this.mac = mac;
        this.carrier = carrier;
    }

    /**
     * Leaves every install field null and uses the base request's no-argument constructor, so only
     * the setters fill values in.
     */
    public RequestInstall() {

    }

    /**
     * Setters replace a field without checks; an empty string is kept and sent, unlike null.
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setGcm(String gcm) {
        this.gcm = gcm;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDevNum(String devNum) {
        this.devNum = devNum;
    }

    public void setDevModel(String devModel) {
        this.devModel = devModel;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    @Override
    public String getTimeZone() {
        return timeZone;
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
    public String getBirthDay() {
        return birthDay;
    }

    @Override
    public String getPhoneNum() {
        return phoneNum;
    }

    @Override
    public String getGCM() {
        return gcm;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String getDevNum() {
        return devNum;
    }

    @Override
    public String getDevModel() {
        return devModel;
    }

    @Override
    public String getOS() {
        return os;
    }

    @Override
    public String getOSVersion() {
        return osVersion;
    }

    @Override
    public String getMAC() {
        return mac;
    }

    @Override
    public String getCarrier() {
        return carrier;
    }

    /**
     * Starts from the base request's JSON, so its keys are kept unless one shares a name with a
     * key below, which would then be replaced.
     */
    @Override
    public JSONObject getJson() {
        JSONObject json = super.getJson();

        // Each field is checked for null on its own; for example with only timeZone and os set,
        // the body gains just the Timezone and OS keys besides the base ones.
        if (getTimeZone() != null) {
            json.put(TIMEZONE, getTimeZone());
        }

        if (getChildName() != null) {
            json.put(CHILDNAME, getChildName());
        }

        if (getSex() != null) {
            json.put(SEX, getSex());
        }

        if (getBirthDay() != null) {
            json.put(BIRTHDAY, getBirthDay());
        }

        if (getPhoneNum() != null) {
            json.put(PHONENUM, getPhoneNum());
        }

        if (getGCM() != null) {
            json.put(GCM, getGCM());
        }

        if (getAppVersion() != null) {
            json.put(APPVERSION, getAppVersion());
        }

        if (getDevNum() != null) {
            json.put(DEVNUM, getDevNum());
        }

        if (getDevModel() != null) {
            json.put(DEVMODEL, getDevModel());
        }

        if (getOS() != null) {
            json.put(OS, getOS());
        }

        if (getOSVersion() != null) {
            json.put(OSVERSION, getOSVersion());
        }

        if (getMAC() != null) {
            json.put(MAC, getMAC());
        }

        if (getCarrier() != null) {
            json.put(CARRIER, getCarrier());
        }

        return json;
    }
}
