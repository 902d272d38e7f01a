/*
 * Request contract for the use-history report. The constants are the JSON keys and Type values
 * that RequestUseHistory.getJson writes, and the getters supply those values. Type picks one of
 * four report kinds: time, movie, app or site. A negative page index or page size is left out of
 * the body.
 */
package com.zenrarex.xk.restapi.report.usehistory;

import com.zenrarex.xk.restapi.base.AbstractRequest;

public interface AbstractRequestUseHistory extends AbstractRequest {
    public static final String TYPE = "Type";
    public static final String TYPE_TIME = "Time";
    public static final String TYPE_MOVIE = "Movie";
    public static final String TYPE_APP = "App";
    public static final String TYPE_SITE = "Site";
    public static final String STARTDATE = "StartDate";
    public static final String ENDDATE = "EndDate";
    public static final String PAGEINDEX = "PageIndex";
    public static final String PAGESIZE = "PageSize";

    public abstract String getType();
    public abstract String getStartDate();
    public abstract String getEndDate();
    public abstract int getPageIndex();
    public abstract int getPageSize();
}
