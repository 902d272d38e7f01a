package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Live screen report: capture interval, total count, date range and the captures loaded so far.
 */
public class PC_ReportLiveScreenData implements Parcelable {

    public static final Creator<PC_ReportLiveScreenData> CREATOR = new Creator<PC_ReportLiveScreenData>() {
        @Override
        public PC_ReportLiveScreenData createFromParcel(Parcel in) {
            return new PC_ReportLiveScreenData(in);
        }

        @Override
        public PC_ReportLiveScreenData[] newArray(int size) {
            return new PC_ReportLiveScreenData[size];
        }
    };

    private int interval = 0;
    private int totalCount = 0;
    private String startDate = "";
    private String endDate = "";
    private ArrayList<LiveScreenData> liveScreenList = null;

    PC_ReportLiveScreenData() {}

    /**
     * Read order must match writeToParcel: interval, count, start date, end date, list.
     */
    protected PC_ReportLiveScreenData(Parcel in) {
        interval = in.readInt();
        totalCount = in.readInt();
        startDate = in.readString();
        endDate = in.readString();

        // writeTypedList(null) reads back as null here, so an unset list stays null after a round
        // trip.
        liveScreenList = in.createTypedArrayList(LiveScreenData.CREATOR);
    }

    public int GetInterval() {
        return interval;
    }
    public void SetInterval(int interval) {
        this.interval = interval;
    }

    public int GetTotalCount() {
        return totalCount;
    }
    public void SetTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<LiveScreenData> GetLiveScreenList() {
        return liveScreenList;
    }
    public void SetLiveScreenList(ArrayList<LiveScreenData> liveScreenList) {
        this.liveScreenList = liveScreenList;
    }
    /**
     * Appends more captures, creating the list on the first call. A null argument throws.
     */
    public void AddLiveScreenList(ArrayList<LiveScreenData> liveScreenList) {
        if ( this.liveScreenList == null )
            this.liveScreenList = new ArrayList<>();

        this.liveScreenList.addAll(liveScreenList);
    }

    /**
     * Removes only the first case-insensitive match. Nothing happens when the list is null or no
     * name matches.
     */
    public void RemoveItem(String name) {
        if ( liveScreenList != null ) {
            for ( int i = 0; i < liveScreenList.size(); i++ ) {
                LiveScreenData item = liveScreenList.get(i);
                if ( item.GetImageName().equalsIgnoreCase(name) ) {
                    liveScreenList.remove(i);
                    break;
                }
            }
        }
    }

    public String GetStartDate() {
        return startDate;
    }
    public void SetStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String GetEndDate() {
        return endDate;
    }
    public void SetEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(interval);
        dest.writeInt(totalCount);
        dest.writeString(startDate);
        dest.writeString(endDate);

        dest.writeTypedList(liveScreenList);
    }
}
