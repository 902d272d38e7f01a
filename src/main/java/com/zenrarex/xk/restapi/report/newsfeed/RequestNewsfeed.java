/*
 * Carries a newsfeed query's start and end dates on top of the product and serial held by Request,
 * adding them to the JSON body that Request builds.
 */
package com.zenrarex.xk.restapi.report.newsfeed;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestNewsfeed extends Request implements AbstractRequestNewsfeed {

    // fields
    private String startDate;
    private String endDate;

    // constructor
    public RequestNewsfeed(int product, String serial, String startDate, String endDate) {
        super(product, serial);
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public JSONObject getJson() {
        JSONObject json = super.getJson();
        // A null date is left out of the body rather than sent as null; non-null strings are sent
        // as given, with no format or ordering check.
        if(getStartDate() != null) json.put(STARTDATE, getStartDate());
        if(getEndDate() != null) json.put(ENDDATE, getEndDate());

        return json;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    public String getStartDate() {
        return startDate;
    }
}
