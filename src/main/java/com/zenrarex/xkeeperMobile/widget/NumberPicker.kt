package com.zenrarex.xkeeperMobile.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemNumberPickerBinding

/**
 * Vertical wheel of numbers: start, start+interval, ... (count numbers). The number in the middle
 * row is the value; it is drawn in snapColor, the others in color.
 */
class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), NumberPickerResourceProvider {

    interface OnSnapNumberListener {
        fun onSnap(recyclerView: RecyclerView, number: Int)
    }

    override val defaultNumberColor: Int
    override val numberCount: Int
    override val startNumber: Int
    override val numberInterval: Int
    override val numberFontSizeDP: Float
    override val numberFormat: String
    private val snapNumberColor: Int

    private val itemHeight: Int
    private var position = 0
    private var scrollEnabled = true
    private var snapListener: OnSnapNumberListener? = null
    private val snapHelper = LinearSnapHelper()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker)
        defaultNumberColor = a.getColor(R.styleable.NumberPicker_color, Color.GRAY)
        snapNumberColor = a.getColor(R.styleable.NumberPicker_snapColor, Color.BLACK)
        numberCount = a.getInt(R.styleable.NumberPicker_count, 60)
        startNumber = a.getInt(R.styleable.NumberPicker_start, 0)
        numberInterval = a.getInt(R.styleable.NumberPicker_interval, 1)
        val density = resources.displayMetrics.density
        numberFontSizeDP = a.getDimension(R.styleable.NumberPicker_fontSize, 20 * density) / density
        numberFormat = a.getString(R.styleable.NumberPicker_format) ?: context.getString(R.string.NumberPickerFormat)
        position = valueToPosition(a.getInt(R.styleable.NumberPicker_defaultValue, startNumber))
        a.recycle()

        itemHeight = (numberFontSizeDP * density * 2).toInt()
        clipToPadding = false
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        adapter = NumberAdapter()
        snapHelper.attachToRecyclerView(this)
        scrollToPosition(position)
    }

    override fun positionToValue(position: Int): Int = startNumber + position * numberInterval

    private fun valueToPosition(value: Int): Int =
        ((value - startNumber) / numberInterval).coerceIn(0, numberCount - 1)

    var value: Int
        get() = positionToValue(position)
        set(value) {
            position = valueToPosition(value)
            scrollToPosition(position)
            updateColors()
        }

    fun setOnSnapListener(listener: OnSnapNumberListener?) {
        snapListener = listener
    }

    fun up() = moveTo(position + 1)

    fun down() = moveTo(position - 1)

    fun disableScroll() {
        scrollEnabled = false
    }

    fun enableScroll() {
        scrollEnabled = true
    }

    private fun moveTo(newPosition: Int) {
        if (!scrollEnabled || newPosition < 0 || newPosition >= numberCount) return
        position = newPosition
        smoothScrollToPosition(newPosition)
        updateColors()
        snapListener?.onSnap(this, value)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = !scrollEnabled || super.onInterceptTouchEvent(e)

    override fun onTouchEvent(e: MotionEvent): Boolean = scrollEnabled && super.onTouchEvent(e)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightSpec)
        super.onMeasure(
            widthSpec,
            if (heightMode == MeasureSpec.EXACTLY) heightSpec else MeasureSpec.makeMeasureSpec(itemHeight * 3, MeasureSpec.EXACTLY)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The first and last numbers can reach the middle row.
        val pad = ((h - itemHeight) / 2).coerceAtLeast(0)
        setPadding(paddingLeft, pad, paddingRight, pad)
        scrollToPosition(position)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            val snapped = snapHelper.findSnapView(layoutManager)?.let { getChildAdapterPosition(it) } ?: NO_POSITION
            if (snapped != NO_POSITION && snapped != position) {
                position = snapped
                updateColors()
                snapListener?.onSnap(this, value)
            }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        updateColors()
    }

    private fun updateColors() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            (getChildViewHolder(child) as? NumberHolder)?.binding?.textColorRes =
                if (getChildAdapterPosition(child) == position) snapNumberColor else defaultNumberColor
        }
    }

    private class NumberHolder(val binding: ItemNumberPickerBinding) : ViewHolder(binding.root)

    private inner class NumberAdapter : Adapter<NumberHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberHolder {
            val binding = ItemNumberPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, itemHeight)
            binding.tvValue.layoutParams.height = itemHeight
            binding.textSize = numberFontSizeDP * resources.displayMetrics.density
            return NumberHolder(binding)
        }

        override fun onBindViewHolder(holder: NumberHolder, position: Int) {
            holder.binding.tvValue.text = String.format(numberFormat, positionToValue(position))
            holder.binding.textColorRes = if (position == this@NumberPicker.position) snapNumberColor else defaultNumberColor
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = numberCount
    }
}
