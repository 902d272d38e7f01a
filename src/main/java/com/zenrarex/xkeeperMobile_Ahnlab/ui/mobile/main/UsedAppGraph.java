/*
 * Custom view that draws usage shares as a half-circle gauge. There are up to five top entries and
 * an "etc" share, each a stroked arc in its own color, placed along the upper half of an oval
 * twice the view's height. ShowGraph stores the percentages and asks for a redraw. onDraw then
 * turns each percentage into a sweep of percent × 1.8 degrees and chains the segments end to start
 * from 180 degrees. It writes a centered label at the middle of each segment of 15 percent or
 * more.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.zenrarex.xk.commonui.fonts.xkFont;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.Arrays;
import java.util.List;

public class UsedAppGraph extends View
{
    /**
     * Slot indices into percentages for the six segments, drawn in this order with etc last.
     */
    private final int top1Index = 0;
    private final int top2Index = 1;
    private final int top3Index = 2;
    private final int top4Index = 3;
    private final int top5Index = 4;
    private final int etcIndex  = 5;

    private Paint top1Paint;
    private Paint top2Paint;
    private Paint top3Paint;
    private Paint top4Paint;
    private Paint top5Paint;
    private Paint etcPaint;
    private Paint textPaint;

    private boolean hasData       = false;
    /**
     * These field initializers run after the super constructor and before initPaints, so
     * createPaint already sees textSize and strokeWidth.
     */
    private float defaultFontSize = getResources().getDimension(R.dimen.Font_Default);
    private float textSize        = getResources().getDimension(R.dimen.Font_Default0);

    private float strokeWidth = getResources().getDimension(R.dimen.Report_Graph_StrokeWidth);

    private Typeface typeface = null;
    private Context  context  = null;

    /**
     * One slot per segment, each holding a whole percentage of the half circle.
     */
    private int[] percentages = new int[6];

    public UsedAppGraph(final Context context)
    {
        super(context);
        this.context = context;
        initPaints();
    }

    public UsedAppGraph(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public UsedAppGraph(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    /**
     * All slots start at zero before the first ShowGraph.
     */
    private void initPaints()
    {
        Arrays.fill(percentages, 0);

        top1Paint = createPaint(R.color.Report_Graph_Top1, false);
        top2Paint = createPaint(R.color.Report_Graph_Top2, false);
        top3Paint = createPaint(R.color.Report_Graph_Top3, false);
        top4Paint = createPaint(R.color.Report_Graph_Top4, false);
        top5Paint = createPaint(R.color.Report_Graph_Top5, false);
        etcPaint  = createPaint(R.color.Report_Graph_Top_ETC, false);
        textPaint = createPaint(R.color.White, true);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // hasData stays false until ShowGraph is called. isInEditMode skips drawing in the layout
        // editor preview.
        if (hasData && percentages != null && !isInEditMode())
            drawGraph(canvas);
    }

    private void drawGraph(Canvas canvas)
    {
        int    viewWidth  = getWidth();
        int    viewHeight = getHeight();
        Paint  paint      = new Paint();
        PorterDuffXfermode xferMode   = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint.setXfermode(xferMode);
        canvas.drawRect(0, 0, 0, 0, paint);

        // Each segment spans its share of a half circle starting at 180 degrees
        float endAngle1 = ((float) percentages[top1Index] / 100.0f) * 180.0f + 180;
        if (endAngle1 >= 360)
            endAngle1 -= 360;
        float endAngle2 = ((float) percentages[top2Index] / 100.0f) * 180.0f + endAngle1;
        if (endAngle2 >= 360)
            endAngle2 -= 360;
        float endAngle3 = ((float) percentages[top3Index] / 100.0f) * 180.0f + endAngle2;
        if (endAngle3 >= 360)
            endAngle3 -= 360;
        float endAngle4 = ((float) percentages[top4Index] / 100.0f) * 180.0f + endAngle3;
        if (endAngle4 >= 360)
            endAngle4 -= 360;
        float endAngle5 = ((float) percentages[top5Index] / 100.0f) * 180.0f + endAngle4;
        if (endAngle5 >= 360)
            endAngle5 -= 360;


        // The same stroke dimension, in whole pixels. Half of it insets the oval so the full
        // stroke stays inside the view.
        float sw = context.getResources().getDimensionPixelSize(R.dimen.Report_Graph_StrokeWidth);
        float sw2 = sw / 2;

        // The oval is twice the view height, so its center sits on the bottom edge and the arc
        // from 180 to 360 degrees fills the visible top half. For example, a 200×100 view with a
        // 10 px stroke gives the oval (5,5,195,195) centered at (100,100).
        RectF arcRect = new RectF(sw2, sw2, viewWidth - sw2, viewHeight * 2 - sw2);

        // Zero shares are skipped. Each sweep is rounded to whole degrees, so 30% sweeps 54.
        if (percentages[top1Index] != 0)
            canvas.drawArc(arcRect, 180, Math.round(((float) percentages[top1Index] / 100.0f) * 180.0f), false, top1Paint);

        if (percentages[top2Index] != 0)
            canvas.drawArc(arcRect, endAngle1, Math.round(((float) percentages[top2Index] / 100.0f) * 180.0f), false, top2Paint);

        if (percentages[top3Index] != 0)
            canvas.drawArc(arcRect, endAngle2, Math.round(((float) percentages[top3Index] / 100.0f) * 180.0f), false, top3Paint);

        if (percentages[top4Index] != 0)
            canvas.drawArc(arcRect, endAngle3, Math.round(((float) percentages[top4Index] / 100.0f) * 180.0f), false, top4Paint);

        if (percentages[top5Index] != 0)
            canvas.drawArc(arcRect, endAngle4, Math.round(((float) percentages[top5Index] / 100.0f) * 180.0f), false, top5Paint);

        if (percentages[etcIndex] != 0)
            canvas.drawArc(arcRect, endAngle5, Math.round(((float) percentages[etcIndex] / 100.0f) * 180.0f), false, etcPaint);

        // Draw percent labels
        drawPercentLabel(arcRect, percentages[top1Index], canvas, 180, endAngle1, sw);
        drawPercentLabel(arcRect, percentages[top2Index], canvas, endAngle1, endAngle2, sw);
        drawPercentLabel(arcRect, percentages[top3Index], canvas, endAngle2, endAngle3, sw);
        drawPercentLabel(arcRect, percentages[top4Index], canvas, endAngle3, endAngle4, sw);
        drawPercentLabel(arcRect, percentages[top5Index], canvas, endAngle4, endAngle5, sw);
        // The etc label's span always ends at 360, the right end of the half circle.
        drawPercentLabel(arcRect, percentages[etcIndex], canvas, endAngle5, 360, sw);
    }

    private void drawPercentLabel(final RectF arcRect, final int percent, final Canvas canvas, final float startAngle, final float endAngle, float strokeWidth)
    {
        // Segments under 15 percent get no label.
        if (percent < 15)
            return;
        // The horizontal distance from the center to the middle of the stroke, for example 100 − 5
        // = 95 for a 200 px wide view with a 10 px stroke.
        float radius = arcRect.centerX() - (strokeWidth / 2);
        // The label sits at the midpoint angle. An end below the start (wrapped past 360) gets 360
        // added back, e.g. 306 to 0 gives 333°.
        final double angle  = ((startAngle + (endAngle < startAngle ? endAngle + 360 : endAngle)) / 2) * (Math.PI / 180d);
        final float  labelX = computeX(arcRect.centerX(), radius, angle);
        final float  labelY = computeY(arcRect.centerY(), radius, angle);
        canvas.drawText(String.valueOf(percent) + "%", labelX, labelY, textPaint);
    }

    /**
     * Polar to screen coordinates. Screen y grows downward, so angles between 180 and 360 lie
     * above the center, and 270° gives (centerX, centerY − radius).
     */
    private float computeX(float centerX, float radius, double radian)
    {
        return (float) (centerX + (radius * Math.cos(radian)));
    }

    private float computeY(float centerY, float radius, double radian)
    {
        return (float) (centerY + (radius * Math.sin(radian)));
    }

    /**
     * Copies the list into the slots in order. A null or empty list sets percentages to null, so
     * onDraw draws nothing. Slots past the list's size keep their earlier values. hasData becomes
     * true in every case, and invalidate schedules the redraw.
     */
    public void ShowGraph(final List<Integer> percentages)
    {
        if (percentages == null || percentages.size() == 0)
            this.percentages = null;
        else
        {
            for (int i = 0; i < percentages.size(); i++)
                this.percentages[i] = percentages.get(i);
        }
        hasData = true;
        invalidate();
    }

    /**
     * A fill paint is set up for text: centered, bold, in the xkFont typeface and at textSize.
     * Otherwise it is a stroke paint of strokeWidth used for the arcs.
     */
    private Paint createPaint(int resId, boolean isFill)
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ensureContext().getResources().getColor(resId));
        if (isFill)
        {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
            paint.setTypeface(xkFont.GetFont());
            paint.setFakeBoldText(true);
        }
        else
        {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
        return paint;
    }

    /**
     * Uses xkMan.GetContext() when no context is set, and keeps it for later calls.
     */
    private Context ensureContext()
    {
        if (context == null)
            context = xkMan.GetContext();
        return context;
    }
}
