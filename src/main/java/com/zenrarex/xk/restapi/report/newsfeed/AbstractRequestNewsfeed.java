/*
 * Declares the JSON keys and getters for the date range of a newsfeed query.
 */
package com.zenrarex.xk.restapi.report.newsfeed;

import com.zenrarex.xk.restapi.base.AbstractRequest;

public interface AbstractRequestNewsfeed extends AbstractRequest {

    final static String STARTDATE = "StartDate";
    final static String ENDDATE = "EndDate";

    public String getStartDate();
    public String getEndDate();
}
