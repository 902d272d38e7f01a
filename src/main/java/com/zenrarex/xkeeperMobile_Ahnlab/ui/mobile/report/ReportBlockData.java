/*
 * Carries a blocking report between Android components as a Parcelable: a date range, a map of
 * named counts and four lists of ReportData. writeToParcel and the Parcel constructor must keep
 * the same order (two strings, the counts map as a Serializable, then the four typed lists);
 * changing one without the other misreads every field after the change.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportBlockData implements Parcelable {
    private String startDate = "";
    private String endDate = "";
    /**
     * Starts empty rather than null, so SetCount works on a freshly built object; keys are
     * whatever strings callers choose.
     */
    private HashMap<String, Integer> counts = new HashMap<String, Integer>();
    private ArrayList<ReportData> blockAppList = null;
    private ArrayList<ReportData> blockSiteList = null;
    private ArrayList<ReportData> blockVideoList = null;
    private ArrayList<ReportData> blockPaymentList = null;

    ReportBlockData(){

    }

    protected ReportBlockData(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
        // readSerializable returns Object, so the cast is unchecked; it holds because
        // writeToParcel always writes this HashMap here.
        counts = (HashMap<String, Integer>) in.readSerializable();
        // Each element is rebuilt through ReportData.CREATOR; a list written as null by
        // writeTypedList comes back as null.
        blockAppList = in.createTypedArrayList(ReportData.CREATOR);
        blockSiteList = in.createTypedArrayList(ReportData.CREATOR);
        blockVideoList = in.createTypedArrayList(ReportData.CREATOR);
        blockPaymentList = in.createTypedArrayList(ReportData.CREATOR);
    }

    public static final Creator<ReportBlockData> CREATOR = new Creator<ReportBlockData>() {
        @Override
        public ReportBlockData createFromParcel(Parcel in) {
            return new ReportBlockData(in);
        }

        @Override
        public ReportBlockData[] newArray(int size) {
            return new ReportBlockData[size];
        }
    };

    public void SetCount(String key, int value) { counts.put(key, value); }

    /**
     * A missing key returns 0 instead of unboxing null; after SetCount("a", 5), GetCount("a")
     * gives 5 and GetCount("b") gives 0.
     */
    public int GetCount(String key) {
        if(counts.get(key) == null) {
            return 0;
        }

        return counts.get(key);
    }

    public String GetEndDate(){
        return endDate;
    }
    public void SetEndDate(String date){ endDate = date;}

    public String GetStartDate(){
        return startDate;
    }
    public void SetStartDate(String date){ startDate = date; }

    public ArrayList<ReportData> GetBlockAppList() { return blockAppList; }
    public void SetBlockAppList(ArrayList<ReportData> blockAppList) { this.blockAppList = blockAppList; }

    public ArrayList<ReportData> GetBlockSiteList() { return blockSiteList; }
    public void SetBlockSiteList(ArrayList<ReportData> blockSiteList) { this.blockSiteList = blockSiteList; }

    public ArrayList<ReportData> GetBlockVideoList() { return blockVideoList; }
    public void SetBlockVideoList(ArrayList<ReportData> blockVideoList) { this.blockVideoList = blockVideoList; }

    public ArrayList<ReportData> GetBlockPaymentList() { return blockPaymentList; }
    public void SetBlockPaymentList(ArrayList<ReportData> blockPaymentList) { this.blockPaymentList = blockPaymentList; }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeSerializable(counts);
        dest.writeTypedList(blockAppList);
        dest.writeTypedList(blockSiteList);
        dest.writeTypedList(blockVideoList);
        dest.writeTypedList(blockPaymentList);
    }
}
