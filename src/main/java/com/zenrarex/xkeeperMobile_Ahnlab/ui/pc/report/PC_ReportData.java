/*
 * One row of a PC report: a unique value, a label, a count, a time string, a player and a URL. The
 * six-argument constructor fills every field, while each SetMonitor method overwrites only the
 * fields it takes and leaves the rest at their earlier values. SetMonitorKeyword sets no unique
 * value, and SetMonitorProgram and SetMonitorSite set no URL.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report;

public class PC_ReportData {
	private int count = 0;
	private String time = "";
	private String label = "";
	private String unique = "";
	private String player = "";
	private String url = "";

	public PC_ReportData(String unique, String label, int count, String time, String player, String url) {
		SetUnique(unique);
		SetLabel(label);
		SetCount(count);
		SetTime(time);
		SetPlayer(player);
		SetURL(url);
	}

	public void SetMonitorProgram(String unique, String label, int count, String time) {
		SetUnique(unique);
		SetLabel(label);
		SetCount(count);
		SetTime(time);
	}

	/**
	 * The domain is stored as the label, so GetLabel returns it.
	 */
	public void SetMonitorSite(String unique, String domain, int count, String time) {
		SetUnique(unique);
		SetLabel(domain);
		SetCount(count);
		SetTime(time);
	}

	public void SetMonitorVideo(String unique, String label, int count, String time, String url) {
		SetUnique(unique);
		SetLabel(label);
		SetCount(count);
		SetTime(time);
		SetURL(url);
	}

	public void SetMonitorUCC(String unique, String label, int count, String time, String url) {
		SetUnique(unique);
		SetLabel(label);
		SetCount(count);
		SetTime(time);
		SetURL(url);
	}

	/**
	 * unique, player and url keep whatever they held before.
	 */
	public void SetMonitorKeyword(String label, int count, String time) {
		SetLabel(label);
		SetCount(count);
		SetTime(time);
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

	public String GetLabel() {
		return label;
	}

	public void SetLabel(String label) {
		this.label = label;
	}

	public String GetUnique() {
		return unique;
	}

	public void SetUnique(String unique) {
		this.unique = unique;
	}

	public String GetPlayer() {
		return player;
	}

	public void SetPlayer(String player) {
		this.player = player;
	}

	public String GetURL() {
		return url;
	}

	public void SetURL(String url) {
		this.url = url;
	}
}
