/*
 * One use-history row built around a JSON object held by DataObject. parse copies the five String
 * values out of that object into fields, and generateJSON writes the non-null fields back into a
 * new object. ResponseUseHistory creates one row per Items element and calls parse right away.
 * Until parse runs, every getter returns null.
 */
package com.zenrarex.xk.restapi.report.usehistory;

import com.zenrarex.xk.restapi.DataObject;

import org.json.simple.JSONObject;

public class UseHistory extends DataObject implements AbstractUseHistory {

    private String label;
    private String unique;
    private String count;
    private String time;
    private String avg;

    public UseHistory(JSONObject jsonObject) {
        super(jsonObject);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAVG(String avg) {
        this.avg = avg;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getUnique() {
        return unique;
    }

    @Override
    public String getCount() {
        return count;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getAVG() {
        return avg;
    }

    @Override
    public void parse() {
        // Each read is guarded on its own, so a value of another type leaves just that field null.
        // For example, {"Label":"Web","COUNT":3} sets label to Web but leaves count null, since 3
        // is not a String.
        try { label = (String) getJSONObject().get(LABEL); } catch (Exception e) { }
        try { unique = (String)getJSONObject().get(UNIQUE); } catch (Exception e) { }
        try { count = (String)getJSONObject().get(COUNT); } catch (Exception e) { }
        try { time = (String)getJSONObject().get(TIME); } catch (Exception e) { }
        try { avg = (String)getJSONObject().get(AVG); } catch (Exception e) { }
    }

    @SuppressWarnings("unchecked")
    @Override
    public JSONObject generateJSON() {
        // A new object is built rather than reusing the one given to the constructor, and null
        // fields are left out. So a row parsed from {"Label":"Web","Time":"12"} regenerates
        // exactly those two keys.
        JSONObject json = new JSONObject();
        if(getLabel() != null) { json.put(LABEL, getLabel()); }
        if(getUnique() != null) { json.put(UNIQUE, getUnique()); }
        if(getCount() != null) { json.put(COUNT, getCount()); }
        if(getTime() != null) { json.put(TIME, getTime()); }
        if(getAVG() != null) { json.put(AVG, getAVG()); }

        return json;
    }
}
