package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One captured screen: image file name, date text and the URL it is fetched from.
 */
public class LiveScreenData implements Parcelable {

    public static final Creator<LiveScreenData> CREATOR = new Creator<LiveScreenData>() {
        @Override
        public LiveScreenData createFromParcel(Parcel in) {
            return new LiveScreenData(in);
        }

        @Override
        public LiveScreenData[] newArray(int size) {
            return new LiveScreenData[size];
        }
    };

    private String imageName = "";      // jpeg 이미지 파일 명
    private String dateEntry = "";      // 날짜/시간
    private String url = "";            // 이미지 URL

    /**
     * Fields must be read in the order writeToParcel writes them: name, date, URL.
     */
    protected LiveScreenData(Parcel in) {
        imageName = in.readString();
        dateEntry = in.readString();
        url = in.readString();
    }

    public LiveScreenData(String iName, String dEntry, String url) {
        SetImageName(iName);
        SetDateEntry(dEntry);
        SetURL(url);
    }

    public String GetImageName() {
        return imageName;
    }
    public void SetImageName(String name) {
        imageName = name;
    }

    public String GetDateEntry() {
        return dateEntry;
    }
    public void SetDateEntry(String date) {
        dateEntry = date;
    }

    public String GetURL() { return url; }
    public void SetURL(String url) { this.url = url; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageName);
        dest.writeString(dateEntry);
        dest.writeString(url);
    }
}
