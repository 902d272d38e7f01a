/*
 * Builds an edit text that takes its typeface from `xkFont.GetFont()` in each constructor. The
 * step is skipped in the layout editor's preview, where `isInEditMode()` is true.
 */
package com.zenrarex.xk.commonui.fonts;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

public class CEditText extends AppCompatEditText
{
	public CEditText(Context context)
	{
		super(context);

		if (!isInEditMode())
		{
			this.setTypeface(xkFont.GetFont());
		}
	}

	public CEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		if (!isInEditMode())
		{
			this.setTypeface(xkFont.GetFont());
		}
	}

	public CEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		if (!isInEditMode())
		{
			this.setTypeface(xkFont.GetFont());
		}
	}
}
