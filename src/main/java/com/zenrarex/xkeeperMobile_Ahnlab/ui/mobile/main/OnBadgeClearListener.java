/*
 * Callback with a single method, OnBadgeClear, which takes no arguments and returns nothing.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main;

public interface OnBadgeClearListener
{
    public void OnBadgeClear();
}
