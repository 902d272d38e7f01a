package com.zenrarex.xk.commonlib;

import android.os.Build;

public class xkVerCheck
{
	/**
	 * Whether the device's API level is sdkInt or higher.
	 */
	public static boolean IsOS_EqualHigh(int sdkInt)
	{
		return Build.VERSION.SDK_INT >= sdkInt;
	}
}
