/*
 * Names the three query parameters of an icon upload and the getters that supply their values.
 */
package com.zenrarex.xk.restapi.etc.uploadicon;

public interface AbstractRequestIconUpload {
	public static final String HASH = "Hash";
	public static final String ICONHASH = "IconHash";
	public static final String VERSIONCODE = "VersionCode";
	
	public String getHash();
	
	public String getIconHash();
	
	public String getVersionCode();

}
