/*
 * Holds one row of report data used by the time, app, site, video and block reports, and travels
 * between components as a Parcelable. Each SetReport...Data method fills only the fields its
 * report uses and leaves the others untouched, so the rest keep empty strings or zero on a new
 * row. The Parcel constructor reads the seven fields in exactly the order writeToParcel writes
 * them.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportData implements Parcelable {
    /**
     * Defaults are empty strings and zero, so getters return these for fields no setter has
     * touched.
     */
    private String dateEntry = "";
    private int count = 0;
    private String time = "";
    private int min = 0;
    private String label = "";
    private String unique = "";
    private String avg = "";

    /**
     * Package-private: only code in this package can build an empty row.
     */
    ReportData(){

    }

    /**
     * Order must match writeToParcel: string, int, string, int, then three strings; a mismatch
     * shifts every later field.
     */
    protected ReportData(Parcel in){
        dateEntry = in.readString();
        count = in.readInt();
        time = in.readString();
        min = in.readInt();
        label = in.readString();
        unique = in.readString();
        avg = in.readString();
    }

    public static final Creator<ReportData> CREATOR = new Creator<ReportData>() {
        @Override
        public ReportData createFromParcel(Parcel in) {
            return new ReportData(in);
        }

        @Override
        public ReportData[] newArray(int size) {
            return new ReportData[size];
        }
    };

    /**
     * Fills a usage-time row; label, unique and avg keep their previous values.
     */
    public void SetReportTimeData(String dateEntry, int count, String time, int min){
        SetDateEntry(dateEntry);
        SetCount(count);
        SetTime(time);
        SetMin(min);
    }

    /**
     * Fills an app row; dateEntry and min keep their previous values.
     */
    public void SetReportAppData(String label, String unique, int count, String time, String avg){
        SetLabel(label);
        SetUnique(unique);
        SetCount(count);
        SetTime(time);
        SetAVG(avg);
    }

    /**
     * The site, video and block setters share one body and fill the same four fields; time, min
     * and avg keep their previous values.
     */
    public void SetReportSiteData(String label, String unique, int count, String dateEntry){
        SetLabel(label);
        SetUnique(unique);
        SetCount(count);
        SetDateEntry(dateEntry);
    }

    public void SetReportVideoData(String label, String unique, int count, String dateEntry){
        SetLabel(label);
        SetUnique(unique);
        SetCount(count);
        SetDateEntry(dateEntry);
    }

    public void SetReportBlockData(String label, String unique, int count, String dateEntry){
        SetLabel(label);
        SetUnique(unique);
        SetCount(count);
        SetDateEntry(dateEntry);
    }

    public String GetDateEntry() {
        return dateEntry;
    }

    public void SetDateEntry(String dateEntry) {
        this.dateEntry = dateEntry;
    }

    public int GetCount() {
        return count;
    }

    public void SetCount(int count) {
        this.count = count;
    }

    public String GetTime() {
        return time;
    }

    public void SetTime(String time) {
        this.time = time;
    }

    public int GetMin() {
        return min;
    }

    public void SetMin(int min) {
        this.min = min;
    }

    public String GetLabel(){
        return label;
    }
    public void SetLabel(String label){ this.label = label; }

    public String GetUnique(){
        return unique;
    }
    public void SetUnique(String unique){ this.unique = unique; }

    public String GetAVG(){
        return avg;
    }
    public void SetAVG(String avg){ this.avg = avg; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor above.
        dest.writeString(dateEntry);
        dest.writeInt(count);
        dest.writeString(time);
        dest.writeInt(min);
        dest.writeString(label);
        dest.writeString(unique);
        dest.writeString(avg);
    }
}
