/*
 * Holds one location alarm: an id, a label, a status, a seven-character day string, a time in
 * minutes since midnight and an entry date, with getters and setters. Parcelable support lets it
 * travel in a Bundle or Intent. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.alarm;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationAlarmSchedule implements Parcelable
{
	private int id = 0;
	private String label = "";
	private String status = "Enable";
	/**
	 * One character per day, Monday first, with '1' for active days; the default selects every
	 * day.
	 */
	private String dayOfWeek = "1111111"; // 요일 데이터 
	/**
	 * Minutes since midnight, e.g. 450 for 07:30.
	 */
	private int time = 0; // 시간
	private String dateEntry = "";
	
	public LocationAlarmSchedule(int id, String label, String status, String dayOfWeek, int time, String dateEntry)
	{
		this.SetID(id);
		this.SetLabel(label);
		this.SetStatus(status);
		this.SetDayofWeek(dayOfWeek);
		this.SetTime(time);
		this.SetDateEntry(dateEntry);
	}
	
	protected LocationAlarmSchedule(Parcel in) 
	{
		this.id = in.readInt();
		this.label = in.readString();
		this.status = in.readString();
		this.dayOfWeek = in.readString();
		this.time = in.readInt();
		this.dateEntry = in.readString();
	}

	public int GetID()
	{
		return this.id;
	}
	
	public void SetID(int id)
	{
		this.id = id;
	}
	
	public String GetLabel()
	{
		// A null label, which can come from the setter or a Parcel, is replaced with "" and
		// stored, so this getter never returns null.
		if( this.label == null )
			this.label = "";
		return this.label;
	}
	
	public void SetLabel(String label)
	{
		this.label = label;
	}
	
	public String GetStatus()
	{
		return this.status;
	}
	
	public void SetStatus(String status)
	{
		this.status = status;
	}
	
	public String GetDayofWeek()
	{
		return this.dayOfWeek;
	}
	
	public void SetDayofWeek(String dayOfWeek)
	{
		this.dayOfWeek = dayOfWeek;
	}
	
	public String GetDateEntry()
	{
		return this.dateEntry;
	}
	
	public void SetDateEntry(String dateEntry)
	{
		this.dateEntry = dateEntry;
	}
	
	public int GetTime()
	{
		return this.time;
	}
	
	public void SetTime(int time)
	{
		this.time = time;
	}

	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeInt(this.id);
		dest.writeString(this.label);
		dest.writeString(this.status);
		dest.writeString(this.dayOfWeek);
		dest.writeInt(this.time);
		dest.writeString(this.dateEntry);
	}
	
	/**
	 * Lets Android rebuild instances from a Parcel through the protected constructor.
	 */
	public static final Parcelable.Creator<LocationAlarmSchedule> CREATOR = new Parcelable.Creator<LocationAlarmSchedule>()
	{

		@Override
		public LocationAlarmSchedule createFromParcel(Parcel source)
		{
			return new LocationAlarmSchedule(source);
		}

		@Override
		public LocationAlarmSchedule[] newArray(int size)
		{
			return new LocationAlarmSchedule[size];
		}
		
	};
	
}
