package com.zenrarex.xkeeperMobile;

import android.webkit.JsResult;
import android.webkit.WebView;

/**
 * The members of WebViewAct that its screens override with other nullability: CouponActivity's
 * onAlert takes String, VoucherActivity's String?; MobileDailyReportActivity's onRefreshAccessToken
 * takes Date, CouponActivity's Void?. A Kotlin declaration would fix one of them; Java leaves it to
 * each override.
 */
public interface WebViewCallbacks {
    /**
     * Called for every JS alert of the page. Returning true marks the alert handled (it is then
     * confirmed without a native dialog); false shows the default dialog.
     */
    default boolean onAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    /** WebViewAct.TokenChecker's callback after the access token was refreshed. */
    interface OnRefreshAccessToken<T> {
        void onRefreshAccessToken(String token, T withData);
    }
}
