/*
 * Response contract for the use-history report. The constants are the JSON keys that
 * ResponseUseHistory.parse reads from the result, and the getters expose the values it stored.
 * Every summary field is kept as a String. getHistorys gives one AbstractUseHistory per Items
 * element, or null when the call did not succeed.
 */
package com.zenrarex.xk.restapi.report.usehistory;

import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.List;

public interface AbstractResponseUseHistory extends AbstractResponse {
    public static final String EXPIRE = "Expire";
    public static final String EXPIREDAY = "ExpireDay";
    public static final String CHILDNAME = "ChildName";
    public static final String COUNT = "Count";
    public static final String TOTAL = "Total";
    public static final String STARTDATE = "StartDate";
    public static final String ENDDATE = "EndDate";
    public static final String ITEMS = "Items";

    public abstract String getExpire();
    public abstract String getExpireDay();
    public abstract String getChildName();
    public abstract String getCount();
    public abstract String getTotal();
    public abstract String getStartDate();
    public abstract String getEndDate();
    public abstract List<AbstractUseHistory> getHistorys();
}
