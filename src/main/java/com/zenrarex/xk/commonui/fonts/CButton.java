/*
 * Builds a button that takes the typeface from `xkFont.GetFont()` outside the layout editor,
 * removes its state list animator on Lollipop and later, and centres its content. Each of the
 * three constructors repeats the same three steps after calling its superclass constructor.
 */
package com.zenrarex.xk.commonui.fonts;

import android.content.Context;
import android.os.Build;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;

public class CButton extends AppCompatButton
{
    public CButton(Context context)
    {
        super(context);

        // `isInEditMode()` is true in the layout preview, where the font lookup is skipped.
        if (!isInEditMode())
        {
            this.setTypeface(xkFont.GetFont());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // A null state list animator removes the default pressed elevation animation; the call
            // is guarded because the API exists only from Lollipop.
            setStateListAnimator(null);
        }

        // Set after the superclass constructor, so it overrides any gravity given in XML.
        setGravity(Gravity.CENTER);
    }

    public CButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        if (!isInEditMode())
        {
            this.setTypeface(xkFont.GetFont());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            setStateListAnimator(null);
        }

        setGravity(Gravity.CENTER);
    }

    public CButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        if (!isInEditMode())
        {
            this.setTypeface(xkFont.GetFont());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            setStateListAnimator(null);
        }

        setGravity(Gravity.CENTER);
    }
}
