/*
 * One blocked-site entry holding define, URL, description and action strings, parcelled so it can
 * pass through a Bundle; getUrl and getDescription expose its fields through the Site base type.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blocksite;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrarex.xkeeperMobile_Ahnlab.ui.model.Site;

public class SiteData extends Site implements Parcelable
{
	private String define = "";
	private String url = "";
	private String description = "";
	
	/**
	 * Not set by the constructor, so new entries start empty, yet it is still written to and read
	 * from parcels.
	 */
	private String action = "";
	
	public SiteData(String define, String url, String desc)
	{
		this.SetDefine(define);
		this.SetURL(url);
		this.SetDescription(desc);
	}
	
	public String GetDefine() 
	{
		return define;
	}
	public void SetDefine(String define) 
	{
		this.define = define;
	}
	public void SetURL(String url) 
	{
		this.url = url;
	}
	public void SetDescription(String description) 
	{
		this.description = description;
	}
	public String GetAction() 
	{
		return action;
	}
	public void SetAction(String action) 
	{
		this.action = action;
	}
	
	public static final Parcelable.Creator<SiteData> CREATOR = new Parcelable.Creator<SiteData>() {
		
		@Override
		public SiteData[] newArray(int size) 
		{
			return new SiteData[size];
		}
		
		@Override
		public SiteData createFromParcel(Parcel source) 
		{
			return new SiteData(source);
		}
	};
	
	/**
	 * Reads fields in the same order writeToParcel writes them: define, url, description, action;
	 * changing one order without the other mixes up the fields.
	 */
	protected SiteData(Parcel source)
	{
		this.define = source.readString();
		this.url = source.readString();
		this.description = source.readString();
		this.action = source.readString();
	}
	
	@Override
	public int describeContents() 
	{
		
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString(define);
		dest.writeString(url);
		dest.writeString(description);
		dest.writeString(action);
	}


	@Override
	public String getUrl()
	{
		return url;
	}

	@Override
	public String getDescription()
	{
		return description;
	}
}
