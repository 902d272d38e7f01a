/*
 * Parcelable record of one location fix: sequence number, provider, latitude, longitude, accuracy,
 * timestamp text and address text. Fields start at 0 or an empty string. writeToParcel and the
 * Parcel constructor must keep the same field order and types, because a Parcel is read back by
 * position. CREATOR is the factory the framework uses to rebuild instances and arrays.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.immediatly;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationData implements Parcelable
{
	private int nNumber = 0;					// 순번
	private String strProvider = "";		// provider 정보
	private double nLatitude = 0;			// 위도
	private double nLongitude = 0;			// 경도
	private float nAccuracy = 0;			// 정확도
	private String strTimeStamp = "";	// 시간
	private String strAddress = "";		// 주소

	public LocationData()
	{
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
	 * field requires changing both methods together.
	 */
	protected LocationData(Parcel in)
	{
		nNumber = in.readInt();
		strProvider = in.readString();
		nLatitude = in.readDouble();
		nLongitude = in.readDouble();
		nAccuracy = in.readFloat();
		strTimeStamp = in.readString();
		strAddress = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(nNumber);
		out.writeString(strProvider);
		out.writeDouble(nLatitude);
		out.writeDouble(nLongitude);
		out.writeFloat(nAccuracy);
		out.writeString(strTimeStamp);
		out.writeString(strAddress);
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<LocationData> CREATOR = new Creator<LocationData>()
	{
		@Override
		public LocationData createFromParcel(Parcel in)
		{
			return new LocationData(in);
		}

		@Override
		public LocationData[] newArray(int size)
		{
			return new LocationData[size];
		}
	};

	public int getnNumber()
	{
		return nNumber;
	}
	public void setnNumber(int nNumber)
	{
		this.nNumber = nNumber;
	}
	public String getStrProvider()
	{
		return strProvider;
	}
	public void setStrProvider(String strProvider)
	{
		this.strProvider = strProvider;
	}
	public double getnLatitude()
	{
		return nLatitude;
	}
	public void setnLatitude(double nLatitude)
	{
		this.nLatitude = nLatitude;
	}
	public double getnLongitude()
	{
		return nLongitude;
	}
	public void setnLongitude(double nLongitude)
	{
		this.nLongitude = nLongitude;
	}
	public float getnAccuracy()
	{
		return nAccuracy;
	}
	public void setnAccuracy(float nAccuracy)
	{
		this.nAccuracy = nAccuracy;
	}
	public String getStrTimeStamp()
	{
		return strTimeStamp;
	}
	public void setStrTimeStamp(String strTimeStamp)
	{
		this.strTimeStamp = strTimeStamp;
	}
	public String getStrAddress()
	{
		return strAddress;
	}
	public void setStrAddress(String strAddress)
	{
		this.strAddress = strAddress;
	}
}
