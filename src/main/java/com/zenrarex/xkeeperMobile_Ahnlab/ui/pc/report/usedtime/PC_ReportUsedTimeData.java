/*
 * Holds a PC usage report: average minutes and per-day lists for computer and internet use, plus
 * the report's start and end dates, and travels in a Bundle as a Parcelable. Only the two averages
 * and two dates are written to a parcel, so an instance rebuilt by createFromParcel has null
 * lists. The two Clear methods zero each day's time in place and keep the entries, which lets the
 * report fragments redraw the same rows with zeros.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.usedtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PC_ReportUsedTimeData implements Parcelable {

    private int pcAvgTimeMin = 0;
    private int internetAvgTimeMin = 0;

    private String startDate = "";
    private String endDate = "";

    private ArrayList<UsedTimeData> pcUsedTimeList;
    private ArrayList<UsedTimeData> internetUsedTimeList;

    /**
     * Starts with zero averages, empty dates and null lists until the setters are called.
     */
    public PC_ReportUsedTimeData() {}

    /**
     * Reads two ints, then the start and end dates, in the same order writeToParcel writes them;
     * changing one side alone misaligns the values.
     */
    protected PC_ReportUsedTimeData(Parcel in) {
        pcAvgTimeMin = in.readInt();
        internetAvgTimeMin = in.readInt();
        startDate = in.readString();
        endDate = in.readString();
    }

    public ArrayList<UsedTimeData> GetPCUsedTimeList() {
        return pcUsedTimeList;
    }

    public void SetPCUsedTimeList(ArrayList<UsedTimeData> usedTimeList) {
        this.pcUsedTimeList = usedTimeList;
    }

    public ArrayList<UsedTimeData> GetInternetUsedTimeList() {
        return internetUsedTimeList;
    }

    public void SetInternetUsedTimeList(ArrayList<UsedTimeData> usedTimeList) {
        this.internetUsedTimeList = usedTimeList;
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

    public int GetPCAvgTimeMin() {
        return pcAvgTimeMin;
    }

    public void SetPCAvgTimeMin(int avgTime) {
        this.pcAvgTimeMin = avgTime;
    }

    public int GetInternetAvgTimeMin() {
        return internetAvgTimeMin;
    }

    public void SetInternetAvgTimeMin(int avgTime) {
        this.internetAvgTimeMin = avgTime;
    }

    public void ClearComputerTimeData() {
        // A null or empty list is left as is; otherwise every entry's time becomes 0 while the
        // list keeps its size.
        if (pcUsedTimeList == null || pcUsedTimeList.size() == 0) {
            return;
        }

        for (int inx = 0; inx < pcUsedTimeList.size(); inx++) {
            pcUsedTimeList.get(inx).SetTime(0);
        }
    }

    public void ClearInternetTimeData() {
        // Same rule as ClearComputerTimeData, applied to the internet list.
        if (internetUsedTimeList == null || internetUsedTimeList.size() == 0) {
            return;
        }

        for (int inx = 0; inx < internetUsedTimeList.size(); inx++) {
            internetUsedTimeList.get(inx).SetTime(0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeInt(pcAvgTimeMin);
        dest.writeInt(internetAvgTimeMin);
        dest.writeString(startDate);
        dest.writeString(endDate);
    }

    public static final Parcelable.Creator<PC_ReportUsedTimeData> CREATOR = new Parcelable.Creator<PC_ReportUsedTimeData>() {
        @Override
        public PC_ReportUsedTimeData createFromParcel(Parcel in) {
            return new PC_ReportUsedTimeData(in);
        }

        @Override
        public PC_ReportUsedTimeData[] newArray(int size) {
            return new PC_ReportUsedTimeData[size];
        }
    };

}
