/*
 * Draws a ring chart of used time against reserved time. showGraph must run first: it builds the
 * three paints, works out percent, sets isShow and requests a redraw. Until then onDraw draws
 * nothing, so the non-null assertions on the paints in drawGraph are only reached once the paints
 * exist.
 */
package com.zenrarex.xkeeperMobile.ui.legacy

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zenrarex.xkeeperMobile.R

class UsedTimeGraph : View {


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Gate set by showGraph; it is never reset here.
     */
    var isShow = false
    var paintTotalTime: Paint? = null
    var paintLineUsedTime: Paint? = null
    var paintWhite: Paint? = null
    /**
     * Used share of reserved time, 0–100 in normal use; values over 100 give a sweep past 360°.
     */
    var percent:Float = 0.0f
    var fontSizeTotalTime = 50.0f
    var graphStrokeWidth = 30.0f


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Skipped in the layout editor, since the paints do not exist there.
        if (isShow && !isInEditMode) {
            drawGraph(canvas)
        }
    }

    fun drawGraph(canvas: Canvas?) {
        var transPaint = Paint()
        transPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas?.drawRect(0f, 0f, 0f, 0f, transPaint);

        // 그래프 영역
        val circleArea = RectF(0f, 0f, width.toFloat(), height.toFloat())

        // Radius is taken from height/2. With height 300 and stroke 30 the ring centre line sits
        // at radius 120, so the band spans 105–135.
        canvas?.drawCircle(circleArea.centerX(), circleArea.centerY(), circleArea.centerY() - graphStrokeWidth, paintTotalTime!!)

        if (percent != 0f) {
            val inset = graphStrokeWidth;
            // Insetting by the stroke width makes the arc radius match the ring when the view is
            // square.
            val boundsArea = RectF(inset, inset, width-graphStrokeWidth, height - graphStrokeWidth)


            // Starts at 12 o'clock (270°) and sweeps clockwise, e.g. percent 25 gives 90°.
            // useCenter draws the two radii as well, and the white circle then hides them.
            canvas?.drawArc(boundsArea, 270f, percent / 100 * 360f, true, paintLineUsedTime!!)
        }

        // A filled circle of radius height/2 − 1.5 × stroke (105 in the example above) covers
        // everything inside the ring's inner edge.
        canvas?.drawCircle(circleArea.centerX(), circleArea.centerY(), circleArea.centerY() - graphStrokeWidth - graphStrokeWidth/2, paintWhite!!)

    }

    fun showGraph(reserved: Int, used: Double) {

        paintTotalTime = Paint().apply {
            style = Paint.Style.STROKE
        }

        paintTotalTime?.isAntiAlias  = true
        paintTotalTime?.color =  ContextCompat.getColor(context, R.color.Report_Graph_AllowTotalTime)
        paintTotalTime?.strokeWidth = graphStrokeWidth

        paintLineUsedTime = Paint().apply {
            style = Paint.Style.STROKE
        }

        paintLineUsedTime?.isAntiAlias  = true
        paintLineUsedTime?.color = ContextCompat.getColor(context, R.color.Report_Graph_Top1)
        paintLineUsedTime?.strokeWidth = graphStrokeWidth

        paintWhite = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        paintWhite?.isAntiAlias  = true
        paintWhite?.color = ContextCompat.getColor(context, R.color.white)

        // A reserved value of 0 gives 0 instead of dividing by zero; e.g. reserved 120 and used 30
        // gives 25.
        percent = if (reserved == 0)  0f else 100f * (used.toFloat() / reserved )
        isShow = true
        invalidate()
    }


}
