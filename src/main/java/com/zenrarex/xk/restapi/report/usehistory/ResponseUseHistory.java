/*
 * Parses the use-history reply into summary strings and a list of UseHistory rows. HttpUseHistory
 * builds it from the raw result and calls parse. parse first runs the parent's parse, then reads
 * each summary key, and reads the Items array only when isSuccess holds. Getters return null for
 * anything parse did not fill, so parse must run before they are used.
 */
package com.zenrarex.xk.restapi.report.usehistory;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ResponseUseHistory extends Response implements AbstractResponseUseHistory {

    private String expire;
    private String expireDay;
    private String childName;
    private String count;
    private String total;
    private String startDate;
    private String endDate;
    /**
     * Null until parse sees a successful result; after that it is a list, possibly empty.
     */
    private List<AbstractUseHistory> historys;

    public ResponseUseHistory(String result)
    {
        super(result);
    }

    public void setExpire(String expire) { this.expire = expire; }
    public void setExpireDay(String expireDay) { this.expireDay = expireDay; }
    public void setChildName(String childName) { this.childName = childName; }
    public void setCount(String count) { this.count = count; }
    public void setTotal(String total) { this.total = total; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }

    @Override
    public String getExpire() {
        return expire;
    }

    @Override
    public String getExpireDay() {
        return expireDay;
    }

    @Override
    public String getChildName() {
        return childName;
    }

    @Override
    public String getCount() {
        return count;
    }

    @Override
    public String getTotal() {
        return total;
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
    public List<AbstractUseHistory> getHistorys() {
        return historys;
    }

    @Override
    public AbstractResponse parse() {
        // The parent's parse runs before any of the reads below that go through getResultJSON.
        super.parse();

        // Each key has its own try, so a failure on one key leaves only that field null and the
        // rest still parse. A number where the String cast expects text is one such failure. A
        // missing key simply yields null.
        try {
            expire = (String)getResultJSON().get(EXPIRE);
        } catch (Exception e) { }

        try {
            expireDay = (String)getResultJSON().get(EXPIREDAY);
        } catch (Exception e) { }

        try {
            count = (String)getResultJSON().get(COUNT);
        } catch (Exception e) { }

        try {
            childName = (String)getResultJSON().get(CHILDNAME);
        } catch (Exception e) { }

        try {
            total = (String)getResultJSON().get(TOTAL);
        } catch (Exception e) { }

        try {
            startDate = (String)getResultJSON().get(STARTDATE);
        } catch (Exception e) { }

        try {
            endDate = (String)getResultJSON().get(ENDDATE);
        } catch (Exception e) { }

        // Rows are read only for a successful reply. Otherwise historys keeps its prior value,
        // which is null for a fresh object.
        if(this.isSuccess()) {
            historys = new ArrayList<>();

            try {
                // A missing Items key gives null here, and the caught exception leaves an empty
                // list. Elements are parsed in order and added one by one. So if the third element
                // is not an object, the first two stay in the list and the rest are dropped.
                JSONArray jsonsArray = (JSONArray) getResultJSON().get(ITEMS);
                for(int i=0; i<jsonsArray.size(); i++){
                    JSONObject jsonObj =(JSONObject)jsonsArray.get(i);
                    UseHistory history = new UseHistory(jsonObj);
                    history.parse();
                    historys.add(history);
                }
            } catch (Exception e) { }
        }

        // Returning this lets HttpUseHistory return the parsed object straight from request().
        return this;
    }
}
