/*
 * Draws a ring graph showing how much of an allowed time has been used. ShowGraph must be called
 * before anything is drawn: it builds the three paints, computes the usage percentage, sets
 * graphReady and invalidates, so onDraw then calls drawGraph. drawGraph paints a full base ring, a
 * wedge from the top clockwise for the used share, and a white disk over the middle so only a band
 * of strokeWidth remains visible.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class GraphUsedTime extends View {
    private boolean graphReady = false;
    /**
     * Ring thickness from a dimension resource; used as the stroke width of both ring paints and
     * as the inset for the arc and the inner disk.
     */
    private float strokeWidth = getResources().getDimension(R.dimen.PC_Main_Graphe_Gap);

    private Paint baseCirclePaint;  // 가용 시간의 베이스가 되는 paint 값
    private Paint usagePercentPaint;

    private Paint circleInernalPaint;   // 가운데 부분을 채우기 위한 paint 값

    private Typeface font = null;
    /**
     * Set by every constructor; resolveContext falls back to xkMan's context only when it is null.
     */
    private Context context = null;

    private float usagePercent = 0f;

    public GraphUsedTime(Context context) {
        super(context);
        this.context = context;
    }

    public GraphUsedTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GraphUsedTime(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until ShowGraph has run the paints are null, so nothing is drawn; the layout editor
        // preview is skipped as well.
        if (graphReady && !isInEditMode()) {
            drawGraph(canvas);
        }
    }

    /**
     * Radii come from centerY, so the ring fits the view only when it is square or wider than
     * tall. The arc starts at 270 degrees, the top, and sweeps clockwise: 75 percent sweeps 270
     * degrees and ends at the left side.
     */
    private void drawGraph(final Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        Paint clearpaint = new Paint();
        clearpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(0, 0, 0, 0, clearpaint);

        RectF rect = new RectF(0, 0, width, height);

        // 원형 베이스
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.centerY() - strokeWidth / 2f, baseCirclePaint);

        RectF innerRect = new RectF(strokeWidth / 2f, strokeWidth / 2f, width - strokeWidth / 2f, height - strokeWidth / 2f);

        if (usagePercent != 0) { // 0% 가 아닌 경우만 그린다.
            // Drawn with useCenter true, so the wedge's radial edges run to the center; the white
            // disk drawn next covers them inside a radius of centerY minus strokeWidth.
            canvas.drawArc(innerRect, 270f, usagePercent / 100f * 360f, true, usagePercentPaint);
        }

        // 가운데 부분을 지움
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.centerY() - strokeWidth, circleInernalPaint);
    }


    /**
     * 사용 시간과 가용 시간에 따라 그래프를 보여준다.
     *
     * @param useableTime 가용 시간
     * @param usedTime 사용 시간
     * @param deviceType "PC" 또는 "Internet"
     */
    public void ShowGraph(final int useableTime, final int usedTime, final String deviceType) {
        // Paints are rebuilt on every call. The percentage uses float division and is 0 for a zero
        // useableTime. Values above 100 are not capped.
        baseCirclePaint = new Paint();
        baseCirclePaint.setStyle(Paint.Style.STROKE);
        baseCirclePaint.setAntiAlias(true);

        // Every branch overwrites the -1. The base ring color is the same in all three branches;
        // only the arc color differs, with an unknown device type getting a third color.
        int color = -1;
        if ("PC".equalsIgnoreCase(deviceType)) {
            baseCirclePaint.setColor(resolveContext().getResources().getColor(R.color.Report_Graph_AllowTotalTime));
            color = R.color.PC_Main_Graph_Line_PC;
        } else if ("Internet".equalsIgnoreCase(deviceType)) {
            baseCirclePaint.setColor(resolveContext().getResources().getColor(R.color.Report_Graph_AllowTotalTime));
            color = R.color.PC_Main_Graph_Line_Mobile;
        } else {
            baseCirclePaint.setColor(resolveContext().getResources().getColor(R.color.Report_Graph_AllowTotalTime));
            color = R.color.Report_Graph_Top1;
        }

        baseCirclePaint.setStrokeWidth(strokeWidth);

        usagePercentPaint = new Paint();
        usagePercentPaint.setStyle(Paint.Style.STROKE);
        usagePercentPaint.setAntiAlias(true);
        usagePercentPaint.setColor(resolveContext().getResources().getColor(color));
        usagePercentPaint.setStrokeWidth(strokeWidth);

        circleInernalPaint = new Paint();
        circleInernalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circleInernalPaint.setAntiAlias(true);
        circleInernalPaint.setColor(resolveContext().getResources().getColor(R.color.White));

        // 퍼센트를 구한다.
        usagePercent = useableTime == 0 ? 0f : ((float) usedTime / (float) useableTime) * 100f;

        // 그래프를 그릴 수 있게 한다.
        graphReady = true;
        invalidate();
    }

    /**
     * Loads the font from assets on the first call and returns the cached instance afterwards,
     * whatever context is passed then.
     */
    public Typeface GetFont(Context c) {
        if (font == null) {
            font = Typeface.createFromAsset(c.getAssets(), "fonts/xkfont.ttf");
        }

        return font;
    }

    private Context resolveContext() {
        if (context == null) {
            context = xkMan.GetContext();
        }

        return context;
    }

}
