/*
 * Holds one monitoring report summary: an average-time string, a start and end date, per-category
 * totals in a string-keyed map, and five lists of report rows for programs, sites, video, UCC and
 * keywords. The public COUNT_ constants are keys for SetCount and GetCount. The lists start null:
 * the Add methods create a list on first use and append to it, while the Set methods replace the
 * reference. Only the three strings are written to and read from a Parcel, so a copy rebuilt from
 * a Parcel has an empty count map and null lists.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class PC_ReportMonitorData implements Parcelable
{

	private String totalAvgTime = "";
	private String startDate = "";
	private String endDate = "";

	public static final String COUNT_PROGRAM = "TotalCount_Program";
	public static final String COUNT_SITE = "TotalCount_Site";
	public static final String COUNT_VIDEO = "TotalCount_Video";
	public static final String COUNT_UCC = "TotalCount_UCC";
	public static final String COUNT_KEYWORD = "TotalCount_Keyword";

	public static final String COUNT_MONITOR_PROGRAM = "TotalMonitorCount_Program";
	public static final String COUNT_MONITOR_SITE = "TotalMonitorCount_Site";
	public static final String COUNT_MONITOR_VIDEO = "TotalMonitorCount_Video";
	public static final String COUNT_MONITOR_UCC = "TotalMonitorCount_UCC";
	public static final String COUNT_MONITOR_KEYWORD = "TotalMonitorCount_Keyword";

	/**
	 * Keyed by the COUNT_ strings or any other key a caller passes; calling SetCount again with
	 * the same key overwrites the earlier value.
	 */
	private HashMap<String, Integer> counts = new HashMap<String, Integer>();

	/**
	 * Each list stays null until a Set or Add call, so every getter below can return null and
	 * callers must check before iterating.
	 */
	private ArrayList<PC_ReportData> monitorProgramList = null;
	private ArrayList<PC_ReportData> monitorSiteList = null;
	private ArrayList<PC_ReportData> monitorVideoList = null;
	private ArrayList<PC_ReportData> monitorUCCList = null;
	private ArrayList<PC_ReportData> monitorKeywordList = null;


	public PC_ReportMonitorData()
	{

	}


	/**
	 * Reads the strings in the order writeToParcel writes them: average time, then start date,
	 * then end date. Changing one order without the other silently swaps the fields.
	 */
	protected PC_ReportMonitorData(Parcel in)
	{
		totalAvgTime = in.readString();
		startDate = in.readString();
		endDate = in.readString();
	}


	public void SetCount(String key, int count)
	{
		counts.put(key, count);
	}


	/**
	 * Returns 0 when no count was stored, so an unset key and a stored zero read the same; the
	 * unboxing on the last line is reached only after the null check.
	 */
	public int GetCount(String key)
	{
		if (counts.get(key) == null)
		{
			return 0;
		}
		return counts.get(key);
	}


	public String GetEndDate()
	{
		return endDate;
	}


	public void SetEndDate(String endDate)
	{
		this.endDate = endDate;
	}


	public String GetStartDate()
	{
		return startDate;
	}


	public void SetStartDate(String startDate)
	{
		this.startDate = startDate;
	}


	public String GetTotalAvgTime()
	{
		return totalAvgTime;
	}


	public void SetTotalAvgTime(String totalAvgTime)
	{
		this.totalAvgTime = totalAvgTime;
	}


	public ArrayList<PC_ReportData> GetMonitorProgramList()
	{
		return monitorProgramList;
	}


	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to that list show
	 * through the getter.
	 */
	public void SetMonitorProgramList(ArrayList<PC_ReportData> list)
	{
		this.monitorProgramList = list;
	}


	/**
	 * Appends in place to the existing list object, so a list handed in earlier through
	 * SetMonitorProgramList also grows. A null argument makes addAll throw a NullPointerException.
	 */
	public void AddMonitorProgramList(ArrayList<PC_ReportData> list)
	{
		if (monitorProgramList == null)
		{
			monitorProgramList = new ArrayList<PC_ReportData>();
		}
		monitorProgramList.addAll(list);
	}

	public ArrayList<PC_ReportData> GetMonitorSiteList()
	{
		return monitorSiteList;
	}


	public void SetMonitorSiteList(ArrayList<PC_ReportData> list)
	{
		this.monitorSiteList = list;
	}


	public void AddMonitorSiteList(ArrayList<PC_ReportData> list)
	{
		if (monitorSiteList == null)
		{
			monitorSiteList = new ArrayList<PC_ReportData>();
		}
		monitorSiteList.addAll(list);
	}


	public ArrayList<PC_ReportData> GetMonitorVideoList()
	{
		return monitorVideoList;
	}


	public void SetMonitorVideoList(ArrayList<PC_ReportData> list)
	{
		this.monitorVideoList = list;
	}


	public void AddMonitorVideoList(ArrayList<PC_ReportData> list)
	{
		if (monitorVideoList == null)
		{
			monitorVideoList = new ArrayList<PC_ReportData>();
		}
		monitorVideoList.addAll(list);
	}

	public ArrayList<PC_ReportData> GetMonitorUCCList()
	{
		return monitorUCCList;
	}


	public void SetMonitorUCCList(ArrayList<PC_ReportData> list)
	{
		this.monitorUCCList = list;
	}


	public void AddMonitorUCCList(ArrayList<PC_ReportData> list)
	{
		if (monitorUCCList == null)
		{
			monitorUCCList = new ArrayList<PC_ReportData>();
		}
		monitorUCCList.addAll(list);
	}


	public ArrayList<PC_ReportData> GetMonitorKeywordList()
	{
		return monitorKeywordList;
	}


	public void SetMonitorKeywordList(ArrayList<PC_ReportData> list)
	{
		this.monitorKeywordList = list;
	}


	public void AddMonitorKeywordList(ArrayList<PC_ReportData> list)
	{
		if (monitorKeywordList == null)
		{
			monitorKeywordList = new ArrayList<PC_ReportData>();
		}
		monitorKeywordList.addAll(list);
	}


	@Override
	public int describeContents()
	{
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(totalAvgTime);
		dest.writeString(startDate);
		dest.writeString(endDate);
	}


	/**
	 * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
	 * Parcel constructor above.
	 */
	public static final Parcelable.Creator<PC_ReportMonitorData> CREATOR = new Parcelable.Creator<PC_ReportMonitorData>()
	{
		@Override
		public PC_ReportMonitorData createFromParcel(Parcel in)
		{
			return new PC_ReportMonitorData(in);
		}


		@Override
		public PC_ReportMonitorData[] newArray(int size)
		{
			return new PC_ReportMonitorData[size];
		}
	};

}
