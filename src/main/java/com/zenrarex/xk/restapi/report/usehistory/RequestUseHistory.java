/*
 * Carries the use-history query and builds its JSON body. The constructor passes product and
 * serial to the parent Request, and getJson adds the report fields to the parent's body. Fields
 * can be changed through the setters after construction, and each later getJson call reflects the
 * current values.
 */
package com.zenrarex.xk.restapi.report.usehistory;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestUseHistory extends Request implements AbstractRequestUseHistory {

    private String type;
    private String startDate;
    private String endDate;
    /**
     * -1 marks a paging value as unset. Any negative value, whether from here, the constructor or
     * a setter, keeps that key out of the body.
     */
    private int pageIndex = -1;
    private int pageSize = -1;

    public RequestUseHistory(int product, String serial, String type, String startDate,
                             String endDate, int pageIndex, int pageSize)
    {
        super(product, serial);

        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public void setType(String type) { this.type = type; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }
    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @SuppressWarnings("unchecked")
    @Override
    public JSONObject getJson() {
        // Starts from the parent's body and adds a report key only when it is set, skipping null
        // strings and negative page numbers. For example, type App, null dates, pageIndex 0 and
        // pageSize -1 adds Type and PageIndex 0 but no dates and no PageSize, since zero counts as
        // set.
        JSONObject body = super.getJson();

        if(getType() != null) { body.put(TYPE, getType()); }
        if(getStartDate() != null) { body.put(STARTDATE, getStartDate()); }
        if(getEndDate() != null) { body.put(ENDDATE, getEndDate()); }

        if(getPageIndex() >= 0) { body.put(PAGEINDEX, getPageIndex()); }
        if(getPageSize() >= 0 ) { body.put(PAGESIZE, getPageSize()); }

        return body;
    }
}
