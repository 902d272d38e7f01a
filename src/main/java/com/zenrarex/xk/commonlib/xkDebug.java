package com.zenrarex.xk.commonlib;

import android.util.Log;

public class xkDebug
{
	private static final String TAG = "xkDebug";

	public static void e(String tag, String message)
	{
		Log.e(tag, String.valueOf(message));
	}

	public static void e(String message)
	{
		Log.e(TAG, String.valueOf(message));
	}
}
