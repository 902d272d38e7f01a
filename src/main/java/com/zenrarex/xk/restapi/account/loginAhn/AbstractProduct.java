/*
 * Defines the JSON key names for one product entry in a login reply, and the getters that Product
 * fills from those keys. Product.parse reads these keys from the entry, and generateJSON writes
 * them back out.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

public interface AbstractProduct {
    String NO = "No";
    String SERIAL = "Serial";
    String CHILDNAME = "ChildName";
    String SEX = "Sex";
    String PHONENUM = "PhoneNum";
    String DATEEXPIRE = "Date_Expire";
    String EXPIREDAY = "ExpireDay";
    String STATUS = "Status";

    String getNO();
    String getSerial();
    String getChildName();
    String getSex();
    String getPhoneNum();
    String getDateExpire();
    String getExpireDay();
    String getStatus();
}
