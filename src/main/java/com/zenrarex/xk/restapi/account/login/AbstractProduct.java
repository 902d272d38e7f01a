/*
 * Names the JSON keys of one product entry in a login reply and the getters for each value.
 */
package com.zenrarex.xk.restapi.account.login;

public interface AbstractProduct {
    public static final String NO = "No"; // product id
    public static final String SERIAL = "Serial";
    public static final String CHILDNAME = "ChildName";
    public static final String SEX = "Sex";
    public static final String PHONENUM = "PhoneNum";
    /**
     * Keys are matched exactly, so they must equal the server's names, including the underscore in
     * Date_Expire.
     */
    public static final String DATEEXPIRE = "Date_Expire";
    public static final String EXPIREDAY = "ExpireDay";
    public static final String STATUS = "Status";

    public abstract String getNO();
    public abstract String getSerial();
    public abstract String getChildName();
    public abstract String getSex();
    public abstract String getPhoneNum();
    public abstract String getDateExpire();
    public abstract String getExpireDay();
    public abstract String getStatus();
}
