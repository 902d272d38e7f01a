/*
 * Builds a text view that takes its typeface from `xkFont.GetFont()` in each constructor. The step
 * is skipped in the layout editor's preview, where `isInEditMode()` is true.
 */
package com.zenrarex.xk.commonui.fonts;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CTextView extends AppCompatTextView
{
	public CTextView(Context context)
	{
		super(context);

		if (!isInEditMode())
		{
			this.setTypeface(xkFont.GetFont());
		}
	}

	public CTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		if (!isInEditMode())
		{
			this.setTypeface(xkFont.GetFont());
		}

	}

	public CTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		if (!isInEditMode())
		{
			this.setTypeface(xkFont.GetFont());
		}
	}
}
