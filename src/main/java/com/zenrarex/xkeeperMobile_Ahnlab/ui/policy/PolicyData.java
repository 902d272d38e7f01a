/*
 * Holds one policy entry as five strings and implements Parcelable, so lists of entries can travel
 * in a fragment's argument bundle. writeToParcel and the Parcel constructor must write and read
 * the fields in the same order.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.policy;

import android.os.Parcel;
import android.os.Parcelable;

public class PolicyData implements Parcelable {
    /**
     * The empty defaults are replaced by whatever the public constructor receives, null included.
     */
    private String product = "";
    private String platform = "";
    private String label = "";
    private String date = "";
    private String message = "";

    /**
     * The date comes before the message here, unlike the product, platform, label, content, date
     * order used when parsing.
     */
    public PolicyData(String product, String platform, String label, String date, String message) {
        SetProduct(product);
        SetPlatform(platform);
        SetLabel(label);
        SetDate(date);
        SetMessage(message);
    }

    public String GetDate() {
        return date;
    }

    public void SetDate(String date) {
        this.date = date;
    }

    public String GetMessage() {
        return message;
    }

    public void SetMessage(String message) {
        this.message = message;
    }

    public String GetProduct() {
        return product;
    }

    public void SetProduct(String product) {
        this.product = product;
    }

    public String GetPlatform() {
        return platform;
    }

    public void SetPlatform(String platform) {
        this.platform = platform;
    }

    public String GetLabel() {
        return label;
    }

    public void SetLabel(String label) {
        this.label = label;
    }

    /**
     * The read order must stay product, platform, label, date, message, matching writeToParcel.
     */
    protected PolicyData(Parcel in) {
        product = in.readString();
        platform = in.readString();
        label = in.readString();
        date = in.readString();
        message = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product);
        dest.writeString(platform);
        dest.writeString(label);
        dest.writeString(date);
        dest.writeString(message);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PolicyData> CREATOR = new Parcelable.Creator<PolicyData>() {
        @Override
        public PolicyData createFromParcel(Parcel in) {
            return new PolicyData(in);
        }

        @Override
        public PolicyData[] newArray(int size) {
            // Used when unmarshalling arrays; the slots start out null.
            return new PolicyData[size];
        }
    };
}
