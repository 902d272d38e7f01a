/*
 * Parcelable holder for one set of limit settings: limit and used time in minutes, the option
 * string ("Alarm" by default, "Block" to block) and the parent alarm flag ("OFF" by default,
 * "ON"). The fragment passes it through its arguments and reads or updates it with the getters and
 * setters.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.total;

import android.os.Parcel;
import android.os.Parcelable;

public class LimitPhoneTimeData implements Parcelable {
    private int limitPhoneTime = 0;
    private String limitPhoneOption = "Alarm";
    private String parentAlarm = "OFF";
    private int usedTime = 0;

    public LimitPhoneTimeData() {

    }

    public LimitPhoneTimeData(int limitTime, String option, String parentAlarm, int usedTime) {
        this.SetLimitPhoneTime(limitTime);
        this.SetLimitPhoneOption(option);
        this.SetParentAlarm(parentAlarm);
        this.SetUsedTime(usedTime);
    }

    public int GetLimitPhoneTime() {
        return limitPhoneTime;
    }

    public void SetLimitPhoneTime(int limitPhoneTime) {
        this.limitPhoneTime = limitPhoneTime;
    }

    public String GetLimitPhoneOption() {
        return limitPhoneOption;
    }

    public void SetLimitPhoneOption(String limitPhoneOption) {
        this.limitPhoneOption = limitPhoneOption;
    }

    /**
     * Case-insensitive, so "block" also counts; any other value, null included, is treated as
     * alarm only.
     */
    public boolean IsLimitPhoneOptionBlock() {
        return "Block".equalsIgnoreCase(this.limitPhoneOption);
    }

    public String GetParentAlarm() {
        return parentAlarm;
    }

    /**
     * Only "ON", in any case, counts as enabled; null or any other text returns false.
     */
    public boolean IsParentAlarm() {
        if ("ON".equalsIgnoreCase(this.parentAlarm)) {
            return true;
        }
        return false;
    }

    public void SetParentAlarm(String parentAlarm) {
        this.parentAlarm = parentAlarm;
    }

    public int GetUsedTime() {
        return this.usedTime;
    }

    public void SetUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reads in the Parcel constructor, or values land in the
        // wrong fields.
        dest.writeInt(this.limitPhoneTime);
        dest.writeString(this.limitPhoneOption);
        dest.writeString(this.parentAlarm);
        dest.writeInt(this.usedTime);
    }

    protected LimitPhoneTimeData(Parcel parcel) {
        this.limitPhoneTime = parcel.readInt();
        this.limitPhoneOption = parcel.readString();
        this.parentAlarm = parcel.readString();
        this.usedTime = parcel.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, such as the fragment's argument
     * bundle.
     */
    public static final Creator<LimitPhoneTimeData> CREATOR = new Creator<LimitPhoneTimeData>() {
        @Override
        public LimitPhoneTimeData createFromParcel(Parcel parcel) {
            return new LimitPhoneTimeData(parcel);
        }

        @Override
        public LimitPhoneTimeData[] newArray(int i) {
            return new LimitPhoneTimeData[i];
        }
    };
}
