/*
 * Holds one date string paired with an integer time value; the constructor routes both through the
 * setters, which can also change them later.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.usedtime;

public class UsedTimeData {

	private String date = "";
	private int time = 0;

	public UsedTimeData(String date, int time) {
		SetDate(date);
		SetTime(time);
	}

	public String GetDate() {
		return date;
	}

	public void SetDate(String date) {
		this.date = date;
	}

	public int GetTime() {
		return time;
	}

	public void SetTime(int time) {
		this.time = time;
	}

}
