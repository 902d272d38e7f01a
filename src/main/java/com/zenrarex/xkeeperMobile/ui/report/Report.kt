/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.zenrarex.xkeeperMobile.ui.report

object Report {
}
