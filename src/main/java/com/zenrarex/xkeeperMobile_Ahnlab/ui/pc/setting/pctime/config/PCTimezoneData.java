/*
 * Carries the list of time zone entries together with the key of the zone currently stored for the
 * PC, so the whole result of GetTimezoneData can be passed to the fragment as one Parcelable
 * argument.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PCTimezoneData implements Parcelable {
	
	/**
	 * Null until SetTimeZoneList or the parcel constructor supplies a list.
	 */
	private ArrayList<PCTimezone> timezones;
	private String selectKey = "";
	
	PCTimezoneData() {
	}

	protected PCTimezoneData(Parcel in) {
		// Must mirror writeToParcel: the typed list first, then the select key; PCTimezone.CREATOR
		// rebuilds each entry.
		timezones = in.createTypedArrayList(PCTimezone.CREATOR);
		selectKey = in.readString();
	}

	public ArrayList<PCTimezone> GetTimeZoneList() {
		return timezones;
	}
	
	public void SetTimeZoneList(ArrayList<PCTimezone> list) {
		timezones = list;
	}
	
	public String GetSelectKey() {
		return selectKey;
	}
	
	public void SetSelectKey(String key) {
		selectKey = key;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(timezones);
		dest.writeString(selectKey);
	}

	public static final Parcelable.Creator<PCTimezoneData> CREATOR = new Parcelable.Creator<PCTimezoneData>() {
		@Override
		public PCTimezoneData createFromParcel(Parcel source) {
			return new PCTimezoneData(source);
		}

		@Override
		public PCTimezoneData[] newArray(int size) {
			return new PCTimezoneData[size];
		}
	};

}
