/*
 * Turns the server's app-list reply string into typed data. HttpAppList constructs it with the raw
 * text and calls parse. parse runs the base Response parsing, then reads the expiry, the day count
 * and the child name from the result JSON. Only on success does it also read the App array into
 * AppItem objects.
 */
package com.zenrarex.xk.restapi.config.applist;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ResponseAppList extends Response implements AbstractResponseAppList{

    // data model
    private String expire;
    private String expireDay;
    private String childName;
    private List<AbstractAppItem> appList;

    public ResponseAppList(String resultString) {
        super(resultString);
    }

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
    public List<AbstractAppItem> getAppList() {
        return appList;
    }

    /**
     * super.parse runs before the reads below, which use getResultJSON and isSuccess from the base
     * Response. For each scalar, an absent key gives null, and a non-string value is ignored and
     * leaves the field as it was.
     */
    @Override
    public AbstractResponse parse() {
        super.parse();

        try {
            expire = (String) getResultJSON().get(EXPIRE);
        } catch (Exception e) {

        }

        try {
            expireDay = (String) getResultJSON().get(EXPIREDAY);
        } catch (Exception e) {

        }

        try {
            childName = (String) getResultJSON().get(CHILDNAME);
        } catch (Exception e) {

        }

        // appList stays null when the reply fails and is a list when it succeeds. If App is
        // absent, the list stays empty. A non-object element ends the loop but keeps earlier
        // items: for App [obj, "x", obj], the list holds one item.
        if (isSuccess()) {
            appList = new ArrayList<>();

            try {
                JSONArray jarray = (JSONArray) getResultJSON().get(APP);

                for (int i = 0; i < jarray.size(); i++) {
                    JSONObject jobject = (JSONObject) jarray.get(i);
                    AppItem item = new AppItem(jobject);
                    item.parse();
                    appList.add(item);
                }

            } catch (Exception e) {

            }

        }
        return this;
    }
}
