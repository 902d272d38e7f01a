/*
 * Compares dot-separated version strings numerically, one part at a time. Missing or non-numeric
 * parts count as 0, so "1.2" equals "1.2.0".
 */
package com.zenrarex.xkeeperMobile

class Version(val version: String) : Comparable<Version> {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (this === other) {
            return true
        }
        if (javaClass != other.javaClass) {
            return false
        }
        return compareTo(other as Version) == 0
    }

    /**
     * Trailing zeros are dropped so versions that compare equal hash alike. For example, "1.2.0"
     * and "1.2" both hash the list [1, 2].
     */
    override fun hashCode(): Int =
        version.split(".").map { it.toIntOrNull() ?: 0 }.dropLastWhile { it == 0 }.hashCode()

    override fun compareTo(other: Version): Int {
        val aList = version.split(".")
        val bList = other.version.split(".")

        for (i in 0 until aList.size.coerceAtLeast(bList.size)) {
            val a: Int = aList.getOrNull(i)?.toIntOrNull() ?: 0
            val b: Int = bList.getOrNull(i)?.toIntOrNull() ?: 0

            when {
                a < b -> return -1
                a > b -> return 1
            }
        }
        return 0
    }
}
