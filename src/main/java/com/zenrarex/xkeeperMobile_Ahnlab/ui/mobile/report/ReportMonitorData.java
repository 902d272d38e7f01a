/*
 * Gathers a monitoring report: a total average time, a date range, named counts and four
 * ReportData lists for usage time, apps, sites and videos. Each list can be replaced through its
 * Set method or extended through its Add method, which creates the list on first use. Only the
 * three strings pass through the Parcel, so a recreated object has an empty counts map and null
 * lists.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportMonitorData implements Parcelable{
    private String totalAvgTime = "";
    private String startDate = "";
    private String endDate = "";
    private HashMap<String, Integer> counts = new HashMap<String, Integer>();
    /**
     * All four lists start null, and their getters return null until a Set or Add call, so callers
     * must check before iterating.
     */
    private ArrayList<ReportData> timeReportData = null;
    private ArrayList<ReportData> appReportData = null;
    private ArrayList<ReportData> siteReportData = null;
    private ArrayList<ReportData> videoReportData = null;

    public ReportMonitorData(){

    }

    /**
     * Reads back the three strings in the order writeToParcel writes them; the counts map keeps
     * its empty initial value and the lists stay null.
     */
    protected ReportMonitorData(Parcel in) {
        totalAvgTime = in.readString();
        startDate = in.readString();
        endDate = in.readString();
    }

    /**
     * Overwrites any value already stored under the same key.
     */
    public void SetCount(String key, int value) { counts.put(key, value); }

    // counts가 존재하지 않는 Key 값을 주면 NullPointerException error 발생해서 예외 처리
    public int GetCount(String key) {
        if(counts.get(key) == null)
            return 0;

        return counts.get(key);
    }

    public String GetEndDate(){
        return endDate;
    }
    public void SetEndDate(String date){ endDate = date; }

    public String GetStartDate(){
        return startDate;
    }
    public void SetStartDate(String date){ startDate = date; }

    public String GetTotalAvgTime() { return totalAvgTime; }

    public void SetTotalAvgTime(String totalAvgTime) { this.totalAvgTime = totalAvgTime; }

    public ArrayList<ReportData> GetTimeReportData() { return timeReportData; }

    /**
     * Resets each time entry in place to the zero-duration text, count 0 and min 0; an entry with
     * count 3 and min 45 becomes count 0 and min 0. A null or empty list returns without change.
     */
    public void ClearUsedTimeData(){
        if(timeReportData == null || timeReportData.size() == 0)
            return;

        for(int index = 0; index < timeReportData.size(); index++){
            timeReportData.get(index).SetTime("0시간 00분");
            timeReportData.get(index).SetCount(0);
            timeReportData.get(index).SetMin(0);
        }
    }

    // 사용시간 데이터 셋
    public void SetTimeReportData(ArrayList<ReportData> timeReportData) { this.timeReportData = timeReportData; }

    /**
     * Appends after any existing entries; a null argument makes addAll throw NullPointerException.
     */
    public void AddTimeReportData(ArrayList<ReportData> timeReportData) {
        if(this.timeReportData == null)
            this.timeReportData = new ArrayList<>();

        this.timeReportData.addAll(timeReportData);
    }

    // 자주 사용한 앱 데이터 셋
    public ArrayList<ReportData> GetAppReportData() { return appReportData; }

    public void SetAppReportData(ArrayList<ReportData> appReportData) { this.appReportData = appReportData; }

    /**
     * Same rule as AddTimeReportData: the list is created on first use and entries are appended in
     * order.
     */
    public void AddAppReportData(ArrayList<ReportData> appReportData){
        if(this.appReportData == null)
            this.appReportData = new ArrayList<>();

        this.appReportData.addAll(appReportData);
    }

    // 자주 방문한 사이트 데이터 셋
    public ArrayList<ReportData> GetSiteReportData() { return siteReportData; }

    public void SetSiteReportData(ArrayList<ReportData> siteReportData) { this.siteReportData = siteReportData; }

    /**
     * Same create-on-first-use and append rule, applied to the site list.
     */
    public void AddSiteReportData(ArrayList<ReportData> siteReportData){
        if(this.siteReportData == null)
            this.siteReportData = new ArrayList<>();

        this.siteReportData.addAll(siteReportData);
    }

    // 자주 시청한 동영상 데이터 셋
    public ArrayList<ReportData> GetVideoReportData() { return videoReportData; }

    public void SetVideoReportData(ArrayList<ReportData> videoReportData) { this.videoReportData = videoReportData; }

    /**
     * Same create-on-first-use and append rule, applied to the video list.
     */
    public void AddVideoReportData(ArrayList<ReportData> videoReportData){
        if(this.videoReportData == null)
            this.videoReportData = new ArrayList<>();

        this.videoReportData.addAll(videoReportData);
    }

    public static final Creator<ReportMonitorData> CREATOR = new Creator<ReportMonitorData>() {
        @Override
        public ReportMonitorData createFromParcel(Parcel in) {
            return new ReportMonitorData(in);
        }

        @Override
        public ReportMonitorData[] newArray(int size) {
            return new ReportMonitorData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor's read order: total average time, start date, end
        // date.
        dest.writeString(totalAvgTime);
        dest.writeString(startDate);
        dest.writeString(endDate);

    }
}
