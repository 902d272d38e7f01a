/*
 * Plain holder for one row of the report detail list: a label, a unique value that the adapter
 * uses as the image-loader key, an optional start time and a date entry.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report;

public class ReportDetailData {
    private String dateEntry = "";
    private String startTime = "";
    private String label = "";
    private String unique = "";

    /**
     * Leaves startTime as the empty string; the adapter reads start time only for Monitor_App and
     * Monitor_Program, and shows the text unchanged when parsing fails.
     */
    public ReportDetailData(String label, String unique,String dateEntry){
        SetLabel(label);
        SetUnique(unique);
        SetDateEntry(dateEntry);
    }

    public ReportDetailData(String label, String unique, String startTime, String dateEntry){
        SetLabel(label);
        SetUnique(unique);
        SetDateEntry(dateEntry);
        SetStartTime(startTime);
    }

    public String GetDateEntry(){
        return dateEntry;
    }
    public void SetDateEntry(String dateEntry){ this.dateEntry = dateEntry; }

    public String GetStartTime() { return startTime; }
    public void SetStartTime(String startTime) { this.startTime = startTime; }

    public String GetLabel(){
        return label;
    }
    public void SetLabel(String label){ this.label = label; }

    public String GetUnique(){
        return unique;
    }
    public void SetUnique(String unique){ this.unique = unique; }
}
