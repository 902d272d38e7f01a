/*
 * Names the six JSON keys and matching getters for one schedule item, which LocationSchedule reads
 * and writes. The key for DATEENTRY is the underscored Date_Entry.
 */
package com.zenrarex.xk.restapi.config.locationschedule;

public interface AbstractLocationSchedule
{
	static final String SCHEDULE = "Schedule";
	static final String LABEL = "Label";
	static final String STATUS = "Status";
	static final String DAYOFWEEK = "DayOfWeek";
	static final String TIME = "Time";
	static final String DATEENTRY = "Date_Entry";
	
	public String getSchedule();
	public String getLabel() ;
	public String getStatus() ;
	public String getDayOfWeek() ;
	public String getTime() ;
	public String getDateEntry() ;
	
}
