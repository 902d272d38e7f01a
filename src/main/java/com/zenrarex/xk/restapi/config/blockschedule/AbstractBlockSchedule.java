/*
 * Names the JSON keys and string getters for one block-schedule entry. BlockSchedule reads these
 * keys in parse and writes them in generateJSON, so changing a key here renames it both when
 * reading a reply and when producing JSON.
 */
package com.zenrarex.xk.restapi.config.blockschedule;

/*
 * Parent class for block schedule. Please use this schedule to block.
 */
public interface AbstractBlockSchedule {

    /** BlockBody */
    public static final String SCHEDULE = "Schedule";
    public static final String LABEL = "Label";
    public static final String STATUS = "Status";
    public static final String DAYOFWEEK = "DayOfWeek";
    public static final String STARTTIME = "Start_Time";
    public static final String ENDTIME = "End_Time";
    public static final String DATEENTRY = "Date_Entry";

    public String getSchedule();

    public String getLabel();

    public String getStatus();

    public String getDayOfWeek();

    public String getStartTime();

    public String getEndTime();

    public String getDateEntry();

}
