/*
 * Names the JSON keys an install request adds on top of the base request, with one getter per key;
 * each getter supplies the value written under the matching key.
 */
package com.zenrarex.xk.restapi.account.install;

import com.zenrarex.xk.restapi.base.AbstractRequest;

public interface AbstractRequestInstall extends AbstractRequest {
    /**
     * Each constant is the exact key string sent to the server, so renaming one changes what the
     * server receives.
     */
    public static final String TIMEZONE = "Timezone";
    public static final String CHILDNAME = "ChildName";
    public static final String SEX = "Sex";
    public static final String BIRTHDAY = "Birthday";
    public static final String PHONENUM = "PhoneNum";
    public static final String GCM = "GCM"; // gcm id
    public static final String APPVERSION = "AppVersion"; // app version
    public static final String DEVNUM = "DevNum";
    public static final String DEVMODEL = "DevModel"; // device model name
    public static final String OS = "OS"; // os name
    public static final String OSVERSION = "OSVersion"; // os version
    public static final String MAC = "MAC"; // device MAC address
    public static final String CARRIER = "Carrier"; // carrier

    /**
     * In RequestInstall a null from any of these getters leaves its key out of the request JSON.
     */
    public abstract String getTimeZone();
    public abstract String getChildName();
    public abstract String getSex();
    public abstract String getBirthDay();
    public abstract String getPhoneNum();
    public abstract String getGCM();
    public abstract String getAppVersion();
    public abstract String getDevNum();
    public abstract String getDevModel();
    public abstract String getOS();
    public abstract String getOSVersion();
    public abstract String getMAC();
    public abstract String getCarrier();
}
