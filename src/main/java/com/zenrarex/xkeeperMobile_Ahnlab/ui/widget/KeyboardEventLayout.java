/*
 * Watches each global layout pass of its own view tree to tell when the soft keyboard opens or
 * closes, and reports only the changes to one optional listener. Each constructor seeds the stored
 * keyboardShown state and registers this view as its own layout listener. onGlobalLayout
 * recomputes the state with isKeyboardShown, and when it differs from the stored value it stores
 * the new value and passes it on through notifyKeyboardState.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class KeyboardEventLayout extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private boolean keyboardShown;
    OnKeyboardStateListener keyboardStateListener;

    public interface OnKeyboardStateListener{

        void onKeyboardState(boolean isShown);
    }

    public KeyboardEventLayout(Context context) {
        super(context);
        // Seeding the baseline here means the first layout pass reports only a real change, not
        // the starting state.
        keyboardShown = isKeyboardShown();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public KeyboardEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyboardShown = isKeyboardShown();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public KeyboardEventLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        keyboardShown = isKeyboardShown();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    @Override
    public void onGlobalLayout() {
        boolean isShown = isKeyboardShown();
        // Layout passes fire often, so comparing against the stored state makes each show or hide
        // reach the listener once.
        if (keyboardShown != isShown) {
            keyboardShown = isShown;
            notifyKeyboardState(keyboardShown);
        }
    }

    // The keyboard counts as shown when it hides more than 15% of the root view's height.
    private boolean isKeyboardShown() {
        final Rect r = new Rect();
        this.getWindowVisibleDisplayFrame(r);
        // With a root height of 2000 and a visible frame bottom of 1200, the difference is 800,
        // which exceeds 300, so the keyboard counts as shown.
        int heightDiff = this.getRootView().getHeight() - r.bottom;
        return heightDiff > this.getRootView().getHeight()*0.15;
    }

    protected void notifyKeyboardState(boolean isShown) {
        // The listener is optional, so the state is still tracked when none is set.
        if(keyboardStateListener != null){
            keyboardStateListener.onKeyboardState(isShown);
        }
    }

    public void setOnKeyboardStateListener(OnKeyboardStateListener keyboardStateListener){
        this.keyboardStateListener = keyboardStateListener;
    }
}
