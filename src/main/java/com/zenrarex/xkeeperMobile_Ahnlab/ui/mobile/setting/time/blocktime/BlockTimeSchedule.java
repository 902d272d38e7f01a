/*
 * Holds one block-time schedule as read from the server: an id, a label, a status, a
 * seven-character day string, start and end values, an entry date, and a type that only SetType
 * changes. The only constructor routes every field except type through its setter, so every field
 * initializer except type's is always overwritten.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime;

public class BlockTimeSchedule {
    private int id = 0;
    private String label = "";
    private String status = "Enable";
    private String dayOfWeek = "1111111";
    private int startTime = 0;
    private int endTime = 0;
    private String dateEntry = "";

    private String type = "";

    public BlockTimeSchedule(int id, String label, String status, String dayOfWeek, int startTime, int endTime, String dateEntry)
    {
        SetID(id);
        SetLabel(label);
        SetStatus(status);
        SetDayofWeek(dayOfWeek);
        SetStartTime(startTime);
        SetEndTime(endTime);
        SetDateEntry(dateEntry);
    }

    public int GetID()
    {
        return id;
    }

    public void SetID(int id)
    {
        this.id = id;
    }

    /**
     * A null label is replaced by an empty string and stored, so later reads also get the empty
     * string.
     */
    public String GetLabel()
    {
        if(label == null) label = "";
        return label;
    }

    public void SetLabel(String label)
    {
        this.label = label;
    }

    public String GetStatus()
    {
        return status;
    }

    public void SetStatus(String status)
    {
        this.status = status;
    }

    /**
     * Each character position is a day index as used by BlockScheduleAll, and '1' marks an
     * included day.
     */
    public String GetDayofWeek()
    {
        return dayOfWeek;
    }

    public void SetDayofWeek(String dayOfWeek)
    {
        this.dayOfWeek = dayOfWeek;
    }

    public int GetStartTime()
    {
        return startTime;
    }

    public void SetStartTime(int startTime)
    {
        this.startTime = startTime;
    }

    public int GetEndTime()
    {
        return endTime;
    }

    public void SetEndTime(int endTime)
    {
        this.endTime = endTime;
    }

    public String GetDateEntry()
    {
        return dateEntry;
    }

    public void SetDateEntry(String dateEntry)
    {
        this.dateEntry = dateEntry;
    }

    public String GetType() {
        return type;
    }

    public void SetType(String type) {
        this.type = type;
    }
}
