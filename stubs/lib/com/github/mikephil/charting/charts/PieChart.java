/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served here; only the
 * members this app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Draws the data as solid ring slices in the data set's colours, starting at rotationAngle
 * (degrees clockwise from three o'clock) and sharing maxAngle degrees in proportion to the
 * values; the hole (holeRadius percent of the radius) shows holeColor, and the centre text is
 * written in the hole. Offsets are in dp. Legend, description, values and touch are not drawn or
 * handled.
 */
public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float[] extraOffsets = new float[4];
    private PieData data;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float maxAngle = 360f;
    private float rotationAngle = 270f;
    private float holeRadius = 50f;
    private CharSequence centerText = "";
    private float centerTextOffsetX;
    private float centerTextOffsetY;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        slicePaint.setStyle(Paint.Style.STROKE);
        holePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics()));
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public float getMaxAngle() {
        return maxAngle;
    }

    public void setMaxAngle(float maxAngle) {
        this.maxAngle = Math.max(90f, Math.min(360f, maxAngle));
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle % 360f;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    public void setCenterTextOffset(float x, float y) {
        this.centerTextOffsetX = dp(x);
        this.centerTextOffsetY = dp(y);
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = dp(left);
        extraOffsets[1] = dp(top);
        extraOffsets[2] = dp(right);
        extraOffsets[3] = dp(bottom);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + extraOffsets[0];
        float top = getPaddingTop() + extraOffsets[1];
        float right = getWidth() - getPaddingRight() - extraOffsets[2];
        float bottom = getHeight() - getPaddingBottom() - extraOffsets[3];
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0f) {
            return;
        }
        float inner = radius * holeRadius / 100f;
        float ring = radius - inner;
        float middle = inner + ring / 2f;

        if (data != null) {
            PieDataSet set = data.getDataSet();
            float total = 0f;
            for (int i = 0; i < set.getEntries().size(); i++) {
                total += Math.abs(set.getEntries().get(i).getValue());
            }
            float angle = rotationAngle;
            rect.set(cx - middle, cy - middle, cx + middle, cy + middle);
            slicePaint.setStrokeWidth(ring);
            for (int i = 0; total > 0f && i < set.getEntries().size(); i++) {
                float sweep = Math.abs(set.getEntries().get(i).getValue()) / total * maxAngle;
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(rect, angle, sweep, false, slicePaint);
                angle += sweep;
            }
        }
        if (inner > 0f && Color.alpha(holePaint.getColor()) != 0) {
            canvas.drawCircle(cx, cy, inner, holePaint);
        }
        if (centerText.length() > 0 && inner > 0f) {
            int width = (int) (inner * 2f);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - width / 2f + centerTextOffsetX, cy - layout.getHeight() / 2f + centerTextOffsetY);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
