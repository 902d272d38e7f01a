/*
 * Holds a blocked-activity summary for one PC report: start and end dates, an average time string,
 * counts stored by key, and five PC_ReportData lists for programs, sites, videos, UCC and
 * keywords. Counts are read and written through the COUNT_ keys. Each list can be replaced with
 * its Set method or grown with its Add method. Parceling writes only the three strings, so an
 * object rebuilt from a Parcel has no counts and null lists.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class PC_ReportBlockedData implements Parcelable {
	private String totalAvgTime = "";
	private String startDate = "";
	private String endDate = "";
	/**
	 * The map accepts any string as a key; these constants give callers shared names for the total
	 * and blocked count of each category.
	 */
	public static final String COUNT_PROGRAM = "TotalCount_Program";
	public static final String COUNT_SITE = "TotalCount_Site";
	public static final String COUNT_VIDEO = "TotalCount_Video";
	public static final String COUNT_UCC = "TotalCount_UCC";
	public static final String COUNT_KEYWORD = "TotalCount_Keyword";
	public static final String COUNT_BLOCKED_PROGRAM = "TotalBlockedCount_Program";
	public static final String COUNT_BLOCKED_SITE = "TotalBlockedCount_Site";
	public static final String COUNT_BLOCKED_VIDEO = "TotalBlockedCount_Video";
	public static final String COUNT_BLOCKED_UCC = "TotalBlockedCount_UCC";
	public static final String COUNT_BLOCKED_KEYWORD = "TotalBlockedCount_Keyword";
	private HashMap<String, Integer> counts = new HashMap<String, Integer>();
	/**
	 * Each list stays null until its Set or Add method runs, so the Get methods can return null.
	 */
	private ArrayList<PC_ReportData> blockedProgramList = null;
	private ArrayList<PC_ReportData> blockedSiteList = null;
	private ArrayList<PC_ReportData> blockedVideoList = null;
	private ArrayList<PC_ReportData> blockedUCCList = null;
	private ArrayList<PC_ReportData> blockedKeywordList = null;

	public PC_ReportBlockedData() {
	}

	/**
	 * Overwrites any earlier value for the same key.
	 */
	public void SetCount(String key, int value) {
		counts.put(key, value);
	}

	/**
	 * A key never set returns 0 instead of unboxing null: GetCount(COUNT_SITE) before any
	 * SetCount(COUNT_SITE, ...) gives 0.
	 */
	public int GetCount(String key) {
		if (counts.get(key) == null)
			return 0;
		else
			return counts.get(key);
	}

	public String GetEndDate() {
		return endDate;
	}

	public void SetEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String GetStartDate() {
		return startDate;
	}

	public void SetStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String GetTotalAvgTime() {
		return totalAvgTime;
	}

	public void SetTotalAvgTime(String totalAvgTime) {
		this.totalAvgTime = totalAvgTime;
	}

	public ArrayList<PC_ReportData> GetBlockedProgramList() {
		return blockedProgramList;
	}

	/**
	 * Stores the caller's list object itself, so later changes the caller makes to it show up
	 * here; the other Set methods do the same.
	 */
	public void SetBlockedProgramList(ArrayList<PC_ReportData> blockedProgramList) {
		this.blockedProgramList = blockedProgramList;
	}

	/**
	 * Creates the list on first use, then appends; a null argument makes addAll throw
	 * NullPointerException. The other Add methods follow the same pattern.
	 */
	public void AddBlockedProgramList(ArrayList<PC_ReportData> blockedProgramList) {
		if (this.blockedProgramList == null)
			this.blockedProgramList = new ArrayList<PC_ReportData>();
		this.blockedProgramList.addAll(blockedProgramList);
	}

	public ArrayList<PC_ReportData> GetBlockedSiteList() {
		return blockedSiteList;
	}

	public void SetBlockedSiteList(ArrayList<PC_ReportData> blockedSiteList) {
		this.blockedSiteList = blockedSiteList;
	}

	public void AddBlockedSiteList(ArrayList<PC_ReportData> blockedSiteList) {
		if (this.blockedSiteList == null)
			this.blockedSiteList = new ArrayList<PC_ReportData>();
		this.blockedSiteList.addAll(blockedSiteList);
	}

	public ArrayList<PC_ReportData> GetBlockedVideoList() {
		return blockedVideoList;
	}

	public void SetBlockedVideoList(ArrayList<PC_ReportData> blockedVideoList) {
		this.blockedVideoList = blockedVideoList;
	}

	public void AddBlockedVideoList(ArrayList<PC_ReportData> blockedVideoList) {
		if (this.blockedVideoList == null)
			this.blockedVideoList = new ArrayList<PC_ReportData>();
		this.blockedVideoList.addAll(blockedVideoList);
	}

	public ArrayList<PC_ReportData> GetBlockedUCCList() {
		return blockedUCCList;
	}

	public void SetBlockedUCCList(ArrayList<PC_ReportData> blockedUCCList) {
		this.blockedUCCList = blockedUCCList;
	}

	public void AddBlockedUCCList(ArrayList<PC_ReportData> blockedUCCList) {
		if (this.blockedUCCList == null)
			this.blockedUCCList = new ArrayList<PC_ReportData>();
		this.blockedUCCList.addAll(blockedUCCList);
	}

	public ArrayList<PC_ReportData> GetBlockedKeywordList() {
		return blockedKeywordList;
	}

	public void SetBlockedKeywordList(ArrayList<PC_ReportData> blockedKeywordList) {
		this.blockedKeywordList = blockedKeywordList;
	}

	public void AddBlockedKeywordList(ArrayList<PC_ReportData> blockedKeywordList) {
		if (this.blockedKeywordList == null)
			this.blockedKeywordList = new ArrayList<PC_ReportData>();
		this.blockedKeywordList.addAll(blockedKeywordList);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in the Parcel constructor; counts and the five
		// lists are not written.
		dest.writeString(totalAvgTime);
		dest.writeString(startDate);
		dest.writeString(endDate);
	}

	/**
	 * Reads the three strings in the order writeToParcel wrote them; counts starts as an empty map
	 * from its initialiser.
	 */
	protected PC_ReportBlockedData(Parcel in) {
		totalAvgTime = in.readString();
		startDate = in.readString();
		endDate = in.readString();
	}

	/**
	 * Required by Parcelable so the platform can rebuild instances from a Parcel.
	 */
	public static final Creator<PC_ReportBlockedData> CREATOR = new Creator<PC_ReportBlockedData>() {
		@Override
		public PC_ReportBlockedData createFromParcel(Parcel in) {
			return new PC_ReportBlockedData(in);
		}

		@Override
		public PC_ReportBlockedData[] newArray(int size) {
			return new PC_ReportBlockedData[size];
		}
	};
}
