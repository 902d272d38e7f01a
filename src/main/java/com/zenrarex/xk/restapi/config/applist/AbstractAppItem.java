package com.zenrarex.xk.restapi.config.applist;

/**
 * Keys of one app entry inside the App array of an app list response.
 */
public interface AbstractAppItem {

	/*
	 * Package Name.
	 */
	public static final String PACKAGENAME = "PackageName";
	/*
	 * Application Description
	 */
	public static final String LABELNAME = "LabelName";
	/*
	 * The accepted value is: Android or Windows.
	 */
	public static final String SYSTEM = "System";
	/*
	 * Packages should be allowed or block. Accept the following values: True or
	 * False.
	 */
	public static final String ACTION = "Action";

	//data setting
	public static final String FALSE = "False";
	/**
	 * Action is read as a string, so the flag is the text True or False. A JSON boolean would fail
	 * the cast.
	 */
	public static final String TRUE = "True";


	public String getPackageName();

	public String getLabelName();

	public String getSystem();

	public String getAction();
}
