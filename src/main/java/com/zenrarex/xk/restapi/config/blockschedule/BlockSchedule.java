/*
 * Holds one entry of a block-schedule reply as seven strings. ResponseBlockSchedule wraps each
 * element of the Items array in one of these, calls parse to copy the keyed values into fields,
 * and keeps it as an AbstractBlockSchedule. generateJSON rebuilds a JSON object from the fields,
 * and the setters let a caller change them in between.
 */
package com.zenrarex.xk.restapi.config.blockschedule;

import com.zenrarex.xk.restapi.DataObject;

import org.json.simple.JSONObject;

public class BlockSchedule extends DataObject implements AbstractBlockSchedule {

	public BlockSchedule(JSONObject jObject) {
		super(jObject);
	}

	/**
	 * All seven fields are kept exactly as the server sent them. No format is checked, and the
	 * times, day of week and entry date are not converted into date or number types.
	 */
	private String schedule;
	private String label;
	private String status;
	private String dayOfWeek;
	private String startTime;
	private String endTime;
	private String dateEntry;

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setDateEntry(String dateEntry) {
		this.dateEntry = dateEntry;
	}

	@Override
	public String getSchedule() {

		return schedule;
	}

	@Override
	public String getLabel() {

		return label;
	}

	@Override
	public String getStatus() {

		return status;
	}

	@Override
	public String getDayOfWeek() {

		return dayOfWeek;
	}

	@Override
	public String getStartTime() {

		return startTime;
	}

	@Override
	public String getEndTime() {

		return endTime;
	}

	@Override
	public String getDateEntry() {

		return dateEntry;
	}

	/**
	 * Each key gets its own try, so one bad value affects only its field. An absent key sets null.
	 * A number or any other non-string throws ClassCastException before the assignment; the
	 * exception is ignored and the earlier value is kept. For example, a numeric Status leaves
	 * status unchanged.
	 */
	@Override
	public void parse() {

		try {
			schedule = (String) getJSONObject().get(SCHEDULE);
		} catch (Exception e) {

		}

		try {
			label = (String) getJSONObject().get(LABEL);
		} catch (Exception e) {

		}

		try {
			status = (String) getJSONObject().get(STATUS);
		} catch (Exception e) {

		}

		try {
			dayOfWeek = (String) getJSONObject().get(DAYOFWEEK);
		} catch (Exception e) {

		}

		try {
			startTime = (String) getJSONObject().get(STARTTIME);
		} catch (Exception e) {

		}

		try {
			endTime = (String) getJSONObject().get(ENDTIME);
		} catch (Exception e) {

		}

		try {
			dateEntry = (String) getJSONObject().get(DATEENTRY);
		} catch (Exception e) {

		}

	}

	/**
	 * Only non-null fields are written. An entry parsed without Status therefore produces an
	 * object with no Status key at all, rather than one that maps Status to null.
	 */
	@Override
	public JSONObject generateJSON() {
		JSONObject o = new JSONObject();

		if (getSchedule() != null) {
			o.put(SCHEDULE, getSchedule());
		}

		if (getLabel() != null) {
			o.put(LABEL, getLabel());
		}

		if (getStatus() != null) {
			o.put(STATUS, getStatus());
		}

		if (getDayOfWeek() != null) {
			o.put(DAYOFWEEK, getDayOfWeek());
		}

		if (getStartTime() != null) {
			o.put(STARTTIME, getStartTime());
		}

		if (getEndTime() != null) {
			o.put(ENDTIME, getEndTime());
		}

		if (getDateEntry() != null) {
			o.put(DATEENTRY, getDateEntry());
		}

		return o;
	}

}
