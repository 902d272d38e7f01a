/*
 * Draws a circular gauge of how much of an allowed time has been used. Nothing is drawn until
 * ShowGraph builds the paints, turns used and total time into a percentage and requests a redraw.
 * onDraw then paints a background ring, a clockwise arc from the top for the used share, and a
 * filled circle that hollows out the middle.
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

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class AllowTimeGraph extends View {
    private float textSize = getResources().getDimension(R.dimen.Main_UsedTime_Txt);
    private float strokeWidth = getResources().getDimension(R.dimen.Report_Graph_AllowTimeWidth);
    private Paint backgroundPaint;
    private Paint fillPaint;
    private Paint progressPaint;
    private Paint textPaint;

    /**
     * Guards onDraw, because the paints stay null until ShowGraph creates them.
     */
    private boolean graphShown = false;

    private Typeface typeface = null;
    private Context context = null;
    private float percent = 0.0f;

    public AllowTimeGraph(Context context) {
        super(context);
        this.context = context;
    }

    public AllowTimeGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AllowTimeGraph(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // isInEditMode skips drawing in the layout editor preview.
        if(graphShown && !isInEditMode()) {
            drawGraph(canvas);
        }
    }

    private void drawGraph(Canvas canvas) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        Paint clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(0, 0, 0, 0, clearPaint);

        RectF backgroundArea = new RectF(0 , 0, viewWidth, viewHeight);
        // The radius is half the view height minus one stroke width, so the stroke stays inside
        // the view vertically.
        canvas.drawCircle(backgroundArea.centerX(), backgroundArea.centerY(),
                backgroundArea.centerY() - strokeWidth, backgroundPaint);

        // Inset by the stroke width on every side, so the arc sits on the ring's circle when the
        // view is square.
        RectF progressArea = new RectF(strokeWidth , strokeWidth,
                viewWidth - strokeWidth, viewHeight - strokeWidth);
        if(percent != 0.0f)
            canvas.drawArc(progressArea, 270, percent / 100 * 360, true, progressPaint);

        // Drawn last with a radius 1.5 stroke widths under half the height, so it covers the arc's
        // lines to the center and leaves only a ring showing.
        canvas.drawCircle(backgroundArea.centerX(), backgroundArea.centerY(),
                backgroundArea.centerY() - strokeWidth - strokeWidth / 2, fillPaint);
    }

    public void ShowGraph(int totalTime, int usedTime) {
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(getAppContext().getResources()
                .getColor(R.color.Report_Graph_AllowTotalTime));
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(getAppContext().getResources().getColor(R.color.Report_Graph_Top1));
        progressPaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(getAppContext().getResources().getColor(R.color.White));

        textPaint = new Paint();
        textPaint.setColor(getAppContext().getResources().getColor(R.color.Black));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(this.GetFont(this.context));
        textPaint.setAntiAlias(true);

        // Total 120 and used 30 give 30 / 120 * 100 = 25. A zero total gives 0 instead of dividing
        // by zero, and the float cast keeps the division from truncating to 0.
        percent = totalTime == 0 ? 0.0f : (float)usedTime / totalTime * 100;
        graphShown = true;
        invalidate();
    }

    /**
     * Loads the font asset once and returns the cached instance on later calls.
     */
    public Typeface GetFont(Context context) {
        if(typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/xkfont.ttf");
        }
        return typeface;
    }

    private Context getAppContext() {
        if(context == null) {
            context = xkMan.GetContext();
        }
        return context;
    }
}
