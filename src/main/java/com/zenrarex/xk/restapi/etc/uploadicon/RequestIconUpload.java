/*
 * Holds the three query values and the file for an icon upload. Unlike RequestPermit, it does not
 * extend Request, so it has no JSON form and no product or serial.
 */
package com.zenrarex.xk.restapi.etc.uploadicon;

import java.io.File;

public class RequestIconUpload implements AbstractRequestIconUpload {
	
	private String hash;
	private String iconHash;
	private String versionCode;
	private File file;
	
	public RequestIconUpload(String hash, String iconHash, String versionCode, File file){
		this.hash = hash;
		this.iconHash = iconHash;
		this.versionCode = versionCode;
		
		this.file = file;
	}

	@Override
	public String getHash() {
		return hash;
	}

	@Override
	public String getIconHash() {
		return iconHash;
	}

	@Override
	public String getVersionCode() {
		return versionCode;
	}
	
	/**
	 * This getter is not part of the interface; HttpIconUpload calls it to pass the file to
	 * requestPost.
	 */
	public File getFile(){
		return file;
	}

}
