/*
 * Holds one site entry's define, URL, description and action, exposes URL and description through
 * the Site getters it overrides, and carries these values through a Parcel. PCBlockSiteData treats
 * an empty define as an entry created locally and sets action to "ADD" or "DEL" when collecting
 * changes.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.site;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrarex.xkeeperMobile_Ahnlab.ui.model.Site;

public class PCSiteData extends Site implements Parcelable {
	
	private String define = "";
	private String url = "";
	private String description = "";
	private String action = "";
	
	/**
	 * The action field is not set here and stays empty until a change collection assigns it.
	 */
	public PCSiteData(String define, String url, String description) {
		SetDefine(define);
		SetURL(url);
		SetDescription(description);
	}
	
	/**
	 * Reads the four strings in the same order writeToParcel writes them.
	 */
	protected PCSiteData(Parcel in) {
		define = in.readString();
		url = in.readString();
		description = in.readString();
		action = in.readString();
	}

	public static final Creator<PCSiteData> CREATOR = new Creator<PCSiteData>() {
		@Override
		public PCSiteData createFromParcel(Parcel in) {
			return new PCSiteData(in);
		}

		@Override
		public PCSiteData[] newArray(int size) {
			return new PCSiteData[size];
		}
	};

	public String GetDefine() {
		return define;
	}

	public void SetDefine(String define) {
		this.define = define;
	}

	public void SetURL(String url) {
		this.url = url;
	}

	public void SetDescription(String description) {
		this.description = description;
	}
	
	public String GetAction() {
		return action;
	}
	
	public void SetAction(String action) {
		this.action = action;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(define);
		dest.writeString(url);
		dest.writeString(description);
		dest.writeString(action);
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
