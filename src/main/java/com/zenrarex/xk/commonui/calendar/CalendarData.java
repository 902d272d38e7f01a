/*
 * Holds the state of one calendar cell for `GridItem_Calendar`: year as an int, month and day as
 * text, and flags for selectable, selected, today and in the shown month. The `_Int` getters parse
 * the text and fall back to -1.
 */
package com.zenrarex.xk.commonui.calendar;

public class CalendarData
{
	private int year = -1;
	private String month = "";
	private String day = "";
	private boolean availableSelect = false;
	private boolean select = false;
	private boolean today = false;
	private boolean sameMonth = false;

	/**
	 * Sets every field except `today`, which stays false until `SetToday` is called.
	 */
	public CalendarData(int year, String month, String day, boolean availableSelect, boolean select, boolean sameMonth)
	{
		SetYear(year);
		SetMonth(month);
		SetDay(day);
		SetAvailableSelect(availableSelect);
		SetSelect(select);
		SetSameMonth(sameMonth);
	}

	public String GetMonth()
	{
		return month;
	}

	/**
	 * Parses `month`, returning -1 when it is not a plain integer; for example "03" gives 3, while
	 * "" or null gives -1.
	 */
	public int GetMonth_Int()
	{
		int value = -1;

		try
		{
			value = Integer.parseInt(month);
		}
		catch (Exception e)
		{

		}

		return value;
	}

	public void SetMonth(String month)
	{
		this.month = month;
	}

	public String GetDay()
	{
		return day;
	}

	/**
	 * Same parsing as `GetMonth_Int`, for example "07" gives 7 and "" gives -1.
	 */
	public int GetDay_Int()
	{
		int value = -1;

		try
		{
			value = Integer.parseInt(day);
		}
		catch (Exception e)
		{

		}

		return value;
	}

	public void SetDay(String day)
	{
		this.day = day;
	}

	public boolean IsAvailableSelect()
	{
		return availableSelect;
	}

	public void SetAvailableSelect(boolean availableSelect)
	{
		this.availableSelect = availableSelect;
	}

	public boolean IsSelect()
	{
		return select;
	}

	public void SetSelect(boolean select)
	{
		this.select = select;
	}

	public void SetToday(boolean today)
	{
		this.today = today;
	}

	public boolean IsToday()
	{
		return today;
	}

	public boolean IsSameMonth()
	{
		return sameMonth;
	}

	public void SetSameMonth(boolean sameMonth)
	{
		this.sameMonth = sameMonth;
	}

	public int GetYear()
	{
		return year;
	}

	public void SetYear(int year)
	{
		this.year = year;
	}
}
