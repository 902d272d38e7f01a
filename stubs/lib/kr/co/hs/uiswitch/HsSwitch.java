/*
 * Stand-in for the HsSwitch widget (kr.co.hs.uiswitch): not served here; only the members this
 * app calls. Its attributes are in stubs/res/values/attrs.xml, their ids in the committed
 * kr.co.hs.uiswitch.R.
 */
package kr.co.hs.uiswitch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track (HsSwitch_checkedColor when on, HsSwitch_unCheckColor
 * when off) with a round thumb (HsSwitch_buttonColor) at the right when on and at the left when
 * off. HsSwitch_checked gives the first state. checked/unChecked with animate slide the thumb
 * over HsSwitch_effectDuration milliseconds (when HsSwitch_enableEffect is on); isChecked always
 * tells the new state at once.
 */
public class HsSwitch extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int checkedColor;
    private final int unCheckColor;
    private final int effectDuration;
    private final boolean enableEffect;
    private boolean checked;
    /** 0 = thumb at the left (off), 1 = at the right (on). */
    private float thumbPosition;
    private ValueAnimator animator;

    public HsSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HsSwitch);
        try {
            checked = a.getBoolean(R.styleable.HsSwitch_HsSwitch_checked, false);
            checkedColor = a.getColor(R.styleable.HsSwitch_HsSwitch_checkedColor, Color.rgb(0x2E, 0x9E, 0x4F));
            unCheckColor = a.getColor(R.styleable.HsSwitch_HsSwitch_unCheckColor, Color.rgb(0xB0, 0xB0, 0xB0));
            thumbPaint.setColor(a.getColor(R.styleable.HsSwitch_HsSwitch_buttonColor, Color.WHITE));
            effectDuration = a.getInt(R.styleable.HsSwitch_HsSwitch_effectDuration, 300);
            enableEffect = a.getBoolean(R.styleable.HsSwitch_HsSwitch_enableEffect, true);
        } finally {
            a.recycle();
        }
        thumbPosition = checked ? 1f : 0f;
    }

    public boolean isChecked() {
        return checked;
    }

    public void checked(boolean animate) {
        setChecked(true, animate);
    }

    public void unChecked(boolean animate) {
        setChecked(false, animate);
    }

    private void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        float target = checked ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate && enableEffect && isAttachedToWindow() && thumbPosition != target) {
            animator = ValueAnimator.ofFloat(thumbPosition, target);
            animator.setDuration(effectDuration);
            animator.addUpdateListener(va -> {
                thumbPosition = (float) va.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            thumbPosition = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        trackPaint.setColor(checked ? checkedColor : unCheckColor);
        canvas.drawRoundRect(track, h / 2f, h / 2f, trackPaint);
        float radius = h / 2f - h / 10f;
        float cx = track.left + h / 2f + (w - h) * thumbPosition;
        canvas.drawCircle(cx, track.centerY(), radius, thumbPaint);
    }
}
