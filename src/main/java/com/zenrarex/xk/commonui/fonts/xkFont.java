package com.zenrarex.xk.commonui.fonts;

import android.graphics.Typeface;

/**
 * The font of the older screens: the platform's default typeface.
 */
public class xkFont
{
	public static Typeface GetFont()
	{
		return Typeface.DEFAULT;
	}
}
