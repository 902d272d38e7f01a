/*
 * Holds one schedule item of a ResponseLocationSchedule. parse copies six string values, read
 * through getJSONObject, into fields, and setters can then change them. generateJSON builds a new
 * JSONObject from whichever fields are non-null, so the source object is never written back to.
 */
package com.zenrarex.xk.restapi.config.locationschedule;

import com.zenrarex.xk.restapi.DataObject;

import org.json.simple.JSONObject;

public class LocationSchedule extends DataObject implements AbstractLocationSchedule
{
	private String schedule;
	private String label;
	private String status;
	private String dayOfWeek;
	private String time;
	private String dateEntry;
	
	/**
	 * The fields stay null until parse or a setter runs.
	 */
	public LocationSchedule( JSONObject jsonObj )
	{
		super( jsonObj );
	}
	
	public void setSchedule( String schedule ) { this.schedule = schedule; }
	public void setLabel( String label ) { this.label = label; }
	public void setStatus( String status ) { this.status = status; }
	public void setDayOfWeek( String dayOfWeek ) { this.dayOfWeek = dayOfWeek; }
	public void setTime( String time ) { this.time = time; }
	public void setDateEntry( String dateEntry ) { this.dateEntry = dateEntry; }
	
	@Override		public String getSchedule() { return schedule; }
	@Override		public String getLabel() { return label; }
	@Override		public String getStatus() { return status; }
	@Override		public String getDayOfWeek() { return dayOfWeek; }
	@Override		public String getTime() { return time; }
	@Override		public String getDateEntry() { return dateEntry; }	



	@Override
	public void parse()
	{
		// There is one try per field. A value that is not a string throws ClassCastException and
		// leaves only that field as it was, while a missing key or a JSON null sets the field to
		// null.
		try { schedule		= (String) getJSONObject().get( AbstractLocationSchedule.SCHEDULE );		} catch ( Exception e ) {}
		try { label			= (String) getJSONObject().get( AbstractLocationSchedule.LABEL );			} catch ( Exception e ) {}
		try { status		= (String) getJSONObject().get( AbstractLocationSchedule.STATUS );		} catch ( Exception e ) {}
		try { dayOfWeek 	= (String) getJSONObject().get( AbstractLocationSchedule.DAYOFWEEK );		} catch ( Exception e ) {}
		try { time			= (String) getJSONObject().get( AbstractLocationSchedule.TIME );			} catch ( Exception e ) {}
		try { dateEntry		= (String) getJSONObject().get( AbstractLocationSchedule.DATEENTRY );		} catch ( Exception e ) {}	
	}



	@SuppressWarnings("unchecked")
	@Override
	public JSONObject generateJSON()
	{
		// Null fields are omitted rather than written as JSON null, so an item parsed from
		// {"Label":"x","Status":1} regenerates as {"Label":"x"}.
		JSONObject jsonObj = new JSONObject();
		
		if ( getSchedule() != null ) jsonObj.put( AbstractLocationSchedule.SCHEDULE, getSchedule() );
		if ( getLabel() != null ) jsonObj.put( AbstractLocationSchedule.LABEL, getLabel() );
		if ( getStatus() != null ) jsonObj.put( AbstractLocationSchedule.STATUS, getStatus() );
		if ( getDayOfWeek() != null ) jsonObj.put( AbstractLocationSchedule.DAYOFWEEK, getDayOfWeek() );
		if ( getTime() != null ) jsonObj.put( AbstractLocationSchedule.TIME, getTime() );
		if ( getDateEntry() != null ) jsonObj.put( AbstractLocationSchedule.DATEENTRY, getDateEntry() );
		
		return jsonObj;
	}	

}
