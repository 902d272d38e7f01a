/*
 * Declares the count, start, interval, color, font size and format values, plus a
 * position-to-value mapping.
 */
package com.zenrarex.xkeeperMobile.widget

interface NumberPickerResourceProvider {
    val defaultNumberColor: Int
    val numberCount: Int
    val startNumber: Int
    val numberInterval: Int
    val numberFontSizeDP: Float
    val numberFormat: String

    fun positionToValue(position: Int): Int
}
