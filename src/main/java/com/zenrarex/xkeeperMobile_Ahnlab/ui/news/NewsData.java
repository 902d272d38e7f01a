package com.zenrarex.xkeeperMobile_Ahnlab.ui.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One newsfeed entry as Fragment_News reads it from the "Contents" rows. The location fields
 * (latitude, longitude, accuracy and time in seconds) are set only for an accepted location request.
 */
public class NewsData implements Parcelable
{
	private String type = "";
	private String request = "";		// Result: Request, Accept, Refuse
	private String value = "";
	private String dateEntry = "";
	private String content = "";
	private String title = "";
	private String version = "";
	private String requestPK = "";
	private String product = "";
	private String serial = "";
	private String platform = "";
	private String device = "";
	private String from = "";
	private String label = "";
	private String sex = "";
	private double latitude = 0;
	private double longitude = 0;
	private float accurary = 0;
	private long time = 0;

	public NewsData()
	{
	}

	protected NewsData(Parcel in)
	{
		type = in.readString();
		request = in.readString();
		value = in.readString();
		dateEntry = in.readString();
		content = in.readString();
		title = in.readString();
		version = in.readString();
		requestPK = in.readString();
		product = in.readString();
		serial = in.readString();
		platform = in.readString();
		device = in.readString();
		from = in.readString();
		label = in.readString();
		sex = in.readString();
		latitude = in.readDouble();
		longitude = in.readDouble();
		accurary = in.readFloat();
		time = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Same order as the Parcel constructor.
		dest.writeString(type);
		dest.writeString(request);
		dest.writeString(value);
		dest.writeString(dateEntry);
		dest.writeString(content);
		dest.writeString(title);
		dest.writeString(version);
		dest.writeString(requestPK);
		dest.writeString(product);
		dest.writeString(serial);
		dest.writeString(platform);
		dest.writeString(device);
		dest.writeString(from);
		dest.writeString(label);
		dest.writeString(sex);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeFloat(accurary);
		dest.writeLong(time);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<NewsData> CREATOR = new Creator<NewsData>()
	{
		@Override
		public NewsData createFromParcel(Parcel in)
		{
			return new NewsData(in);
		}

		@Override
		public NewsData[] newArray(int size)
		{
			return new NewsData[size];
		}
	};

	public String GetType() { return type; }
	public void SetType(String type) { this.type = type; }
	public String GetRequest() { return request; }
	public void SetRequest(String request) { this.request = request; }
	public String GetValue() { return value; }
	public void SetValue(String value) { this.value = value; }
	public String GetDateEntry() { return dateEntry; }
	public void SetDateEntry(String dateEntry) { this.dateEntry = dateEntry; }
	public String GetContent() { return content; }
	public void SetContent(String content) { this.content = content; }
	public String GetTitle() { return title; }
	public void SetTitle(String title) { this.title = title; }
	public void SetVersion(String version) { this.version = version; }
	public String GetRequestPK() { return requestPK; }
	public void SetRequestPK(String requestPK) { this.requestPK = requestPK; }
	public String GetProduct() { return product; }
	public void SetProduct(String product) { this.product = product; }
	public String GetSerial() { return serial; }
	public void SetSerial(String serial) { this.serial = serial; }
	public void SetPlatform(String platform) { this.platform = platform; }
	public String GetDevice() { return device; }
	public void SetDevice(String device) { this.device = device; }
	public String GetFrom() { return from; }
	public void SetFrom(String from) { this.from = from; }
	public String GetLabel() { return label; }
	public void SetLabel(String label) { this.label = label; }
	public String GetSex() { return sex; }
	public void SetSex(String sex) { this.sex = sex; }
	public double GetLatitude() { return latitude; }
	public void SetLatitude(double latitude) { this.latitude = latitude; }
	public double GetLongitude() { return longitude; }
	public void SetLongitude(double longitude) { this.longitude = longitude; }
	public float GetAccurary() { return accurary; }
	public void SetAccurary(float accurary) { this.accurary = accurary; }
	public long GetTime() { return time; }
	public void SetTime(long time) { this.time = time; }
}
