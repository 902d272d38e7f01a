/*
 * Carries one push notification payload between components as an Android Parcelable. It holds
 * product, type, label, message, link, coordinates, accuracy, timestamp, platform and picture URL.
 * Constructors fill different subsets, and fields they skip keep their defaults. writeToParcel and
 * readFromParcel move all eleven fields in one fixed order, and CREATOR rebuilds instances through
 * the Parcel constructor.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.noti;

import android.os.Parcel;
import android.os.Parcelable;

public class PushData implements Parcelable 
{
	/**
	 * String fields start empty and numbers start at zero, but any setter, including the ones
	 * called while reading a parcel, can store null.
	 */
	private String product = "";
	private String type = "";
	private String label = "";
	private String message = "";
	private String link = "";
	private double latitude = 0;
	private double longitude = 0;
	private float accuracy = 0;
	private long timestamp = 0;
	private String platform = "";
	private String pictureUrl = "";
	/**
	 * Used only by CREATOR; it reads the fields back in the order writeToParcel wrote them.
	 */
	public PushData(Parcel data) {
		readFromParcel(data);
	}
	public PushData(String product, String type) 
	{
		SetProduct(product);
		SetType(type);
	}
	/**
	 * Leaves product, label and the location fields at their defaults.
	 */
	public PushData(String type, String message, String link) 
	{
		SetType(type);
		SetMessage(message);
		SetLink(link);
	}
	public PushData(String product, String type, String label, String message) 
	{
		SetProduct(product);
		SetType(type);
		SetLabel(label);
		SetMessage(message);
	}
	/**
	 * The only constructor that sets coordinates, accuracy and timestamp, which the location
	 * dialog's target screen receives.
	 */
	public PushData(String product, String type, String label, String message, double latitude, double longitude, float accuracy, long timestamp) 
	{
		SetProduct(product);
		SetType(type);
		SetLabel(label);
		SetMessage(message);
		SetLatitude(latitude);
		SetLongitude(longitude);
		SetAccuracy(accuracy);
		SetTimestamp(timestamp);
	}
	public String GetProduct() 
	{
		return product;
	}
	public void SetProduct(String product)
	{
		this.product = product;
	}
	public String GetType()
	{
		return type;
	}
	public void SetType(String type)
	{
		this.type = type;
	}
	public String GetLabel()
	{
		return label;
	}
	public void SetLabel(String label)
	{
		this.label = label;
	}
	public String GetMessage() 
	{
		return message;
	}
	public void SetMessage(String message)
	{
		this.message = message;
	}
	/**
	 * Android looks up this static field by name to recreate PushData from a parcel, for example
	 * from intent extras.
	 */
	public static final Parcelable.Creator<PushData> CREATOR = new Parcelable.Creator<PushData>() 
	{
	    public PushData createFromParcel(Parcel in) 
	    {
	        return new PushData(in);
	    }

	    public PushData[] newArray(int size) 
	    {
	        return new PushData[size];
	    }
	};
	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() 
	{
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Fields are written in a different order from their declaration, with link, platform and
		// picture URL last. readFromParcel must read them in exactly this order, or values land in
		// the wrong fields.
		dest.writeString(GetProduct());
		dest.writeString(GetType());
		dest.writeString(GetLabel());
		dest.writeString(GetMessage());
		dest.writeDouble(GetLatitude());
		dest.writeDouble(GetLongitude());
		dest.writeFloat(GetAccuracy());
		dest.writeLong(GetTimestamp());
		dest.writeString(GetLink());
		dest.writeString(GetPlatfrom());
		dest.writeString(getPictureUrl());
	}
	private void readFromParcel(Parcel data)
	{
		// Mirrors writeToParcel field by field; adding a field means appending it at the same
		// position in both methods.
		SetProduct(data.readString());
		SetType(data.readString());
		SetLabel(data.readString());
		SetMessage(data.readString());
		SetLatitude(data.readDouble());
		SetLongitude(data.readDouble());
		SetAccuracy(data.readFloat());
		SetTimestamp(data.readLong());
		SetLink(data.readString());
		SetPlatfrom(data.readString());
		setPictureUrl(data.readString());
	}
	public double GetLatitude() {
		return latitude;
	}
	public void SetLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double GetLongitude() {
		return longitude;
	}
	public void SetLongitude(double longitude) {
		this.longitude = longitude;
	}
	public float GetAccuracy() {
		return accuracy;
	}
	public void SetAccuracy(float accuracy) {
		this.accuracy = accuracy;
	}
	public long GetTimestamp() {
		return timestamp;
	}
	public void SetTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	public String GetLink() {
		return link;
	}
	public void SetLink(String link) {
		this.link = link;
	}
	public String getPictureUrl() {
		return pictureUrl;
	}
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}
	public String GetPlatfrom() {
		return platform;
	}
	public void SetPlatfrom(String platform) {
		this.platform = platform;
	}
}
