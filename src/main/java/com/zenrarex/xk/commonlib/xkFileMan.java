package com.zenrarex.xk.commonlib;

import android.content.Context;

import java.io.File;

/**
 * Folders of downloaded files (live screens, video samples, app icons) under the app's cache dir.
 */
public class xkFileMan
{
	/**
	 * The path of the folder dirName under the cache dir, created when missing.
	 */
	public static String GetPath(Context context, String dirName)
	{
		File dir = new File(context.getCacheDir(), dirName);

		if (!dir.isDirectory())
		{
			dir.mkdirs();
		}

		return dir.getAbsolutePath();
	}

	public static String GetLiveScreenPath(Context context, String name)
	{
		return new File(GetPath(context, "LiveScreen"), name).getAbsolutePath();
	}

	public static String GetVideoSamplePath(Context context, String name)
	{
		return new File(GetPath(context, "VideoSample"), name).getAbsolutePath();
	}
}
