/*
 * Holds one favorite entry's identifying strings, a PC/Mobile type and a limit option, and lets it
 * travel between components as a Parcelable. writeToParcel and readFromParcel must use the same
 * field order, because a parcel is read back by position. The non-parcel constructors leave the
 * limit option at its empty default until SetLimitOption is called.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite;

import android.os.Parcel;
import android.os.Parcelable;

public class FavoriteData implements Parcelable {

    /**
     * IsLimitOption compares this against "ON". No constructor sets it, so only a parcel or
     * SetLimitOption changes it from empty.
     */
    private String limitOption = "";

    /**
     * Stays -1 when the six-argument constructor is used, since that constructor takes no item id.
     */
    private long itemId = -1;

    public long GetItemID() {
        return itemId;
    }

    public void SetItemID(long itemId) {
        this.itemId = itemId;
    }

    //////////////////////////////////////////////////////////////////////////////////////

    private String product = "";

    public String GetProduct() {
        return product;
    }

    public void SetProduct(String product) {
        this.product = product;
    }

    //////////////////////////////////////////////////////////////////////////////////////

    private String serial = "";

    public String GetSerial() {
        return serial;
    }

    public void SetSerial(String serial) {
        this.serial = serial;
    }

    //////////////////////////////////////////////////////////////////////////////////////

    private String label = "";

    public String GetLabel() {
        return label;
    }

    public void SetLabel(String label) {
        this.label = label;
    }

    //////////////////////////////////////////////////////////////////////////////////////

    //PC, Mobile 구분 문자열.
    private String type = "";

    public String GetType() {
        return type;
    }

    public void SetType(String type) {
        this.type = type;
    }

    //////////////////////////////////////////////////////////////////////////////////////

    private String tag = "";

    public String GetTag() {
        return tag;
    }

    public void SetTag(String tag) {
        this.tag = tag;
    }

    //////////////////////////////////////////////////////////////////////////////////////

    private String userId = "";

    public String GetUserID() {
        return userId;
    }

    public void SetUserID(String userId) {
        this.userId = userId;
    }

    //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order is the parcel layout: itemId, product, serial, label, tag, userId, type,
        // limitOption. readFromParcel reads the same sequence, so swapping two string writes would
        // silently swap those fields on the receiving side.
        dest.writeLong(GetItemID());
        dest.writeString(GetProduct());
        dest.writeString(GetSerial());
        dest.writeString(GetLabel());
        dest.writeString(GetTag());
        dest.writeString(GetUserID());
        dest.writeString(GetType());
        dest.writeString(GetLimitOption());
    }

    public static final Parcelable.Creator<FavoriteData> CREATOR = new Parcelable.Creator<FavoriteData>() {

        @Override
        public FavoriteData createFromParcel(Parcel in) {
            return new FavoriteData(in);
        }

        @Override
        public FavoriteData[] newArray(int size) {
            return new FavoriteData[size];
        }
    };

    public FavoriteData(Parcel in) {
        readFromParcel(in);
    }

    public FavoriteData(long itemId, String product, String serial, String label, String tag, String userId, String type)
    {
        SetItemID(itemId);
        SetProduct(product);
        SetSerial(serial);
        SetLabel(label);
        SetTag(tag);
        SetUserID(userId);
        SetType(type);
    }

    /**
     * itemId stays at -1 here, so GetItemID returns -1 until SetItemID is called.
     */
    public FavoriteData(String product, String serial, String label, String tag, String userId, String type)
    {
        SetProduct(product);
        SetSerial(serial);
        SetLabel(label);
        SetTag(tag);
        SetUserID(userId);
        SetType(type);
    }

    private void readFromParcel(Parcel in)
    {
        SetItemID(in.readLong());
        SetProduct(in.readString());
        SetSerial(in.readString());
        SetLabel(in.readString());
        SetTag(in.readString());
        SetUserID(in.readString());
        SetType(in.readString());
        // readString returns null when null was written, so fields read here can lose their
        // empty-string defaults.
        SetLimitOption(in.readString());
    }

    public String GetLimitOption() {
        return limitOption;
    }

    public boolean IsLimitOption() {
        // The match ignores case, so "on" also counts as set; anything else, including empty or
        // null, gives false.
        return "ON".equalsIgnoreCase(limitOption);
    }

    public void SetLimitOption(String limitOption) {
        this.limitOption = limitOption;
    }
}
