package com.zenrarex.xk.rest.param;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Daily use limit. useable maps "mon".."sun" to the allowed minutes of that day; method is "block"
 * or "alarm". Written in Java so Kotlin callers can use both setMethod(...) and method = ....
 */
public class TimeSettings {

    @SerializedName("method")
    private String method;

    @SerializedName("useable")
    private Map<String, Integer> useable;

    @SerializedName("parent_alarm")
    private Boolean parentAlarm;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Map<String, Integer> getUseable() {
        return useable;
    }

    public void setUseable(Map<String, Integer> useable) {
        this.useable = useable;
    }

    public Boolean getParentAlarm() {
        return parentAlarm;
    }

    public void setParentAlarm(Boolean parentAlarm) {
        this.parentAlarm = parentAlarm;
    }
}
