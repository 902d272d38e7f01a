package com.zenrarex.xk.restapi.base;

/*
 * Parent class for Package.
 */
public interface AbstractPackage {
	/*
	 * System : Android or Windows
	 */
	public static final String SYSTEM = "System";
	/*
	 * Android Package name or Window Display version
	 */
	public static final String PACKAGENAME = "PackageName";
	/*
	 * Android Display version Name or Windows Version name
	 */
	public static final String PACKAGEVERSION = "PackageVersion";
	/*
	 * Application name
	 */
	public static final String LABELNAME = "LabelName";
	/*
	 * Application version code
	 */
	public static final String VSERIONCODE = "VersionCode";
	/*
	 * Validation SHA-1 code
	 */
	public static final String HASH = "Hash";

	/**
	 * returns system name.
	 * 
	 * @return string system name.
	 */
	public String getSystem();

	/**
	 * returns package name
	 * 
	 * @return the string package name.
	 */
	public String getPackageName();

	/**
	 * returns package version
	 * 
	 * @return the string package version.
	 */
	public String getPackageVersion();

	/**
	 * returns Application name
	 * 
	 * @return string Application name.
	 */
	public String getLabelName();

	/**
	 * returns Application version code
	 * 
	 * @return string Application version code.
	 */
	public String getVersionCode();

	/**
	 * returns SHA-1 code
	 * 
	 * @return the string SHA-1 code.
	 */
	public String getHash();
}
