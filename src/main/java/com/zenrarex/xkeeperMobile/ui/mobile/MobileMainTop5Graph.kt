package com.zenrarex.xkeeperMobile.ui.mobile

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

/**
 * Half-donut chart of six percentage shares. The arcs run clockwise from 180 degrees (left) across
 * the top, and 100 percent maps to 180 degrees.
 */
class MobileMainTop5Graph : View {
    var isShow = false
    var paintTop1: Paint? = null
    var paintTop2: Paint? = null
    var paintTop3: Paint? = null
    var paintTop4: Paint? = null
    var paintTop5: Paint? = null
    var paintTopETC: Paint? = null
    var paintWhite: Paint? = null
    val dataArray =
        IntArray(6) // 0 : Top1, 1 : Top2, 2 : Top3, 3 : Top4, 4 : Top5, 5 : Top ETC
    val fontSizeTotalTime = 30f
    val strokeWidth = 100f

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     */
    constructor(context: Context) : super(context) {
        initPaint()
    }

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     *
     *
     *
     * The method onFinishInflate() will be called after all children have been
     * added.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @see .View
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    /**
     * Perform inflation from XML and apply a class-specific base style from a
     * theme attribute. This constructor of View allows subclasses to use their
     * own base style when they are inflating. For example, a Button class's
     * constructor would call this version of the super class constructor and
     * supply `R.attr.buttonStyle` for `defStyleAttr`; this allows
     * the theme's button style to modify all of the base view attributes (in
     * particular its background) as well as the Button class's attributes.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     * reference to a style resource that supplies default values for
     * the view. Can be 0 to not look for defaults.
     * @see .View
     * @see .View
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    /**
     * Perform inflation from XML and apply a class-specific base style from a
     * theme attribute or style resource. This constructor of View allows
     * subclasses to use their own base style when they are inflating.
     *
     *
     * When determining the final value of a particular attribute, there are
     * four inputs that come into play:
     *
     *
     *  * Any attribute values in the given AttributeSet.
     *  * The style resource specified in the AttributeSet (named "style").
     *  * The default style specified by `defStyleAttr`.
     *  * The default style specified by `defStyleRes`.
     *  * The base values in this theme.
     *
     *
     *
     * Each of these inputs is considered in-order, with the first listed taking
     * precedence over the following ones. In other words, if in the
     * AttributeSet you have supplied <code>&lt;Button * textColor="#ff000000"&gt;</code> (or, more
     * precisely, `R.styleable#TextView_textColor` attribute), then
     * that value is used. If instead you have &lt;Button&gt;, then
     * the textColor attribute in the `android.R.styleable#View` style
     * is used. Otherwise if the Context's Theme defines a value for this
     * attribute, that is used, and finally if this attribute has no value in
     * the theme, then the system's base value (in this example,
     * `android.R.color.black`) is used.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     * reference to a style resource that supplies default values for
     * the view. Can be 0 to not look for defaults.
     * @param defStyleRes A resource identifier of a style resource that
     * supplies default values for the view, used only if
     * defStyleAttr is 0 or can not be found in the theme. Can be 0
     * to not look for defaults.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initPaint()
    }

    fun initPaint() {
        paintTop1 = setPaint(R.color.Report_Graph_Top1, false)
        paintTop2 = setPaint(R.color.Report_Graph_Top2, false)
        paintTop3 = setPaint(R.color.Report_Graph_Top3, false)
        paintTop4 = setPaint(R.color.Report_Graph_Top4, false)
        paintTop5 = setPaint(R.color.Report_Graph_Top5, false)
        paintTopETC = setPaint(R.color.Report_Graph_Top_ETC, false)
        paintWhite = setPaint(R.color.white, true)
    }

    fun setPaint(colorResID: Int, isTextType: Boolean): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(context, colorResID)
        // Text paint is for the white percent labels. Every other paint strokes an arc whose width
        // is strokeWidth.
        if (isTextType) {
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = fontSizeTotalTime
            paint.isFakeBoldText = true
        } else {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
        }
        return paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn until showGraph has supplied data, and nothing is drawn in the layout
        // editor preview.
        if (isShow && !isInEditMode) {
            drawGraph(canvas)
        }
    }

    fun drawPercent(
        rf: RectF,
        percent: Int,
        canvas: Canvas?,
        startAngle: Float,
        endAngle: Float,
        term: Float
    ) {
        // Slices under 15 percent get no label, because the text would not fit inside such a short
        // arc.
        if (percent < 15) return
        // Since r is inset 75 on the left, centerX minus term/2 (75) equals the arc radius, so
        // labels sit on the stroke's centre line. For example, width 600 gives centerX 300, radius
        // (600 - 150) / 2 = 225, and textR 225.
        val textR = rf.centerX() - term / 2
        // The middle angle of the slice, converted to radians. An end angle below the start angle
        // means it wrapped past 360, so 360 is added back. For example, start 270 and end 0 give
        // 315 degrees.
        val textA = (startAngle + if (endAngle < startAngle) endAngle + 360F else endAngle) / 2 * Math.PI / 180
        val textX = getPercentPositionX(rf.centerX(), textR, textA)
        val textY = getPercentPositionY(rf.centerY(), textR, textA)

        canvas?.drawText(String.format("%d%%", percent), textX, textY, paintWhite!!)
    }

    fun getPercentPositionX(center: Float, radius: Float, angle: Double): Float {
        return center + (radius * Math.cos(angle)).toFloat()
    }

    fun getPercentPositionY(center: Float, radius: Float, angle: Double): Float {
        return center + (radius * Math.sin(angle)).toFloat()
    }

    fun drawGraph(canvas: Canvas?) {
        val paint = Paint()
        paint.xfermode = (PorterDuffXfermode(PorterDuff.Mode.CLEAR))
        canvas?.drawRect(0F, 0F, 0F, 0F, paint)

        var startAngle_0 = 180F
        var sweepAngle_0: Float
        // Each slice starts where the previous ones end: the running sum of percent * 1.8 degrees,
        // wrapped at 360. For example, Top1 = 50 gives 180 + 90 = 270, and Top2 = 50 gives 360,
        // which wraps to 0.
        var startAngle_1 = startAngle_0 + dataArray[0].toFloat() / 100 * 180f
        if (startAngle_1 >= 360) {
            startAngle_1 -= 360
        }
        var startAngle_2 = startAngle_1 + dataArray[1].toFloat() / 100 * 180f
        if (startAngle_2 >= 360) {
            startAngle_2 -= 360
        }
        var startAngle_3 = startAngle_2 + dataArray[2].toFloat() / 100 * 180f
        if (startAngle_3 >= 360) {
            startAngle_3 -= 360
        }
        var startAngle_4 = startAngle_3 + dataArray[3].toFloat() / 100 * 180f
        if (startAngle_4 >= 360) {
            startAngle_4 -= 360
        }
        var startAngle_5 = startAngle_4 + dataArray[4].toFloat() / 100 * 180f
        if (startAngle_5 >= 360) {
            startAngle_5 -= 360
        }

        // Twice the view height puts the circle's centre on the bottom edge, so only the upper
        // half shows. The 75 inset keeps the 100-wide stroke (50 on each side of the path) inside
        // the view with 25 to spare.
        val r = RectF(
            75F, 75F,
            width.toFloat() - 75F, height.toFloat() * 2 - 75F
        )
        // Zero-percent slices draw no arc. Their start angle still equals the next slice's start,
        // so the order is kept.
        if (dataArray[0] != 0) {
            // Sweep is the percent times 1.8 degrees, rounded to a whole degree. For example, 33
            // gives 59.4, which rounds to 59.
            sweepAngle_0 = Math.round(dataArray[0].toFloat() / 100 * 180f)
                .toFloat()
            canvas?.drawArc(r, startAngle_0, sweepAngle_0, false, paintTop1!!)
        }
        if (dataArray[1] != 0) {
            sweepAngle_0 = Math.round(dataArray[1].toFloat() / 100 * 180f)
                .toFloat()
            canvas?.drawArc(r, startAngle_1, sweepAngle_0, false, paintTop2!!)
        }
        if (dataArray[2] != 0) {
            sweepAngle_0 = Math.round(dataArray[2].toFloat() / 100 * 180f)
                .toFloat()
            canvas?.drawArc(r, startAngle_2, sweepAngle_0, false, paintTop3!!)
        }
        if (dataArray[3] != 0) {
            sweepAngle_0 = Math.round(dataArray[3].toFloat() / 100 * 180f)
                .toFloat()
            canvas?.drawArc(r, startAngle_3, sweepAngle_0, false, paintTop4!!)
        }
        if (dataArray[4] != 0) {
            sweepAngle_0 = Math.round(dataArray[4].toFloat() / 100 * 180f)
                .toFloat()
            canvas?.drawArc(r, startAngle_4, sweepAngle_0, false, paintTop5!!)
        }
        if (dataArray[5] != 0) {
            sweepAngle_0 = Math.round(dataArray[5].toFloat() / 100 * 180f)
                .toFloat()
            canvas?.drawArc(r, startAngle_5, sweepAngle_0, false, paintTopETC!!)
        }


        val paintTerm = 150F
        // The first slice always begins at 180, matching startAngle_0.
        drawPercent(r, dataArray[0], canvas, 180F, startAngle_1, paintTerm)
        drawPercent(r, dataArray[1], canvas, startAngle_1, startAngle_2, paintTerm)
        drawPercent(r, dataArray[2], canvas, startAngle_2, startAngle_3, paintTerm)
        drawPercent(r, dataArray[3], canvas, startAngle_3, startAngle_4, paintTerm)
        drawPercent(r, dataArray[4], canvas, startAngle_4, startAngle_5, paintTerm)
        // The last slice always ends at 360, the right end of the half circle.
        drawPercent(r, dataArray[5], canvas, startAngle_5, 360F, paintTerm)

    }

    /**
     * Copies the values by index into the six-slot dataArray. A list longer than six throws
     * IndexOutOfBoundsException. A shorter list leaves the remaining slots with their earlier
     * values.
     */
    fun showGraph(data: List<Int>) {
        // TODO : data 처리에 대한 검증 로직 필요
        for (i in data.indices) {
            dataArray[i] = data[i]
        }
        isShow = true

        // Requests a redraw so onDraw picks up the new data.
        invalidate()
    }
}
