/*
 * Fixed endpoint for the use-history report, which HttpUseHistory posts to and also returns from
 * getURL.
 */
package com.zenrarex.xk.restapi.report.usehistory;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpUseHistory extends AbstractHttp {
    public static final String URL = "https://checkout.vendor.example/mobile/usehistory";
}
