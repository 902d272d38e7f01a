/*
 * Holds one time zone entry (the key sent to the server when saving, an info string and the label
 * shown in the spinner) and can travel inside a Bundle as a Parcelable.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.config;

import android.os.Parcel;
import android.os.Parcelable;

public class PCTimezone implements Parcelable {

	private String key = "";
	private String info = "";
	private String label = "";

	PCTimezone() {
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them: key, info, label. Changing one
	 * order without the other mixes up the fields.
	 */
	protected PCTimezone(Parcel in) {
		key = in.readString();
		info = in.readString();
		label = in.readString();
	}

	public String GetKey() {
		return key;
	}
	
	public void SetKey(String key) {
		this.key = key;
	}
	
	public String GetInfo() {
		return info;
	}
	
	public void SetInfo(String info) {
		this.info = info;
	}
	
	public String GetLabel() {
		return label;
	}
	
	public void SetLabel(String label) {
		this.label = label;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(key);
		dest.writeString(info);
		dest.writeString(label);
	}
	
	public static final Parcelable.Creator<PCTimezone> CREATOR = new Parcelable.Creator<PCTimezone>() {
		@Override
		public PCTimezone createFromParcel(Parcel source) {
			return new PCTimezone(source);
		}

		@Override
		public PCTimezone[] newArray(int size) {
			return new PCTimezone[size];
		}
		
	};

}
