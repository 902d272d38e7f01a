/*
 * Holds one newsfeed entry built from a JSON object: the constructor only stores the object,
 * parse() reads twelve fields out of it, and generateJSON() writes them back. Callers must call
 * parse() before the getters, since until then every field is null. Each field is read in its own
 * try block, so one bad value does not stop the others from being read.
 */
package com.zenrarex.xk.restapi.report.newsfeed;

import com.zenrarex.xk.restapi.DataObject;

import org.json.simple.JSONObject;

public class Newsfeed extends DataObject implements AbstractNewsfeed {

    // field
    private String type;
    /**
     * All twelve fields are null until parse runs and are never null after it.
     */
    private String title;
    private String result;
    private String content;
    private String dateEntry;
    private String version;
    private String from;
    private String device;
    private String label;
    private String sex;
    private String packageName;
    private String refer;


    // constructor
    public Newsfeed(JSONObject json) {
        super(json);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getDateEntry() {
        return dateEntry;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getFrom() {
        return from;
    }

    @Override
    public String getDevice() {
        return device;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getSex() {
        return sex;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getRefer() {
        return refer;
    }

    @Override
    public void parse() {
        // Each block casts the value to String; a missing key gives null and a non-string value
        // throws ClassCastException, and both cases end as "", so after parse no text field is
        // null.
        try {
            type = (String) getJSONObject().get(TYPE);
            if(type == null) type = "";
        } catch (Exception e) {
            type = "";
        }

        try {
            title = (String) getJSONObject().get(TITLE);
            if(title == null) title = "";
        } catch (Exception e) {
            title = "";
        }

        try {
            result = (String) getJSONObject().get(RESULT);
            if(result == null) result = "";
        } catch (Exception e) {
            result = "";
        }

        try {
            content = (String) getJSONObject().get(CONTENT);
            if(content == null) content = "";
        } catch (Exception e) {
            content = "";
        }

        try {
            // Kept as the raw string; no date parsing happens here.
            dateEntry = (String) getJSONObject().get(DATEENTRY);

            if(dateEntry == null) dateEntry = "";
        } catch (Exception e) {
            dateEntry = "";
        }

        try {
            version = (String) getJSONObject().get(VERSION);
            if(version == null) version = "";
        } catch (Exception e) {
            version = "";
        }

        try {
            from = (String) getJSONObject().get(FROM);
            if(from == null) from = "";
        } catch (Exception e) {
            from = "";
        }

        try {
            device = (String) getJSONObject().get(DEVICE);
            if(device == null) device = "";
        } catch (Exception e) {
            device = "";
        }

        try {
            label = (String) getJSONObject().get(LABEL);
            if(label == null) label = "";
        } catch (Exception e) {
            label = "";
        }

        try {
            sex = (String) getJSONObject().get(SEX);
            if(sex == null) sex = "";
        } catch (Exception e) {
            sex = "";
        }

        try {
            packageName = (String) getJSONObject().get(PACKAGENAME);
            if(packageName == null) packageName = "";
        } catch (Exception e) {
            packageName = "";
        }

        try {
            // Refer must be a JSON integer, which json-simple parses as Long; for 42 the field
            // becomes "42". A missing key makes the cast yield null and longValue throw, and a
            // string or decimal value fails the cast, so each of these ends as "".
            refer = "" + ((Long) getJSONObject().get(REFER)).longValue();
            if(refer == null) refer = "";
        } catch (Exception e) {
            refer = "";
        }
    }

    @Override
    public JSONObject generateJSON() {

        // Keys whose getter returns null are left out; before parse that is every key, giving an
        // empty object, and after parse all twelve are written.
        JSONObject json = new JSONObject();

        if(getType() != null) json.put(TYPE, getType());
        if(getTitle() != null) json.put(TITLE, getTitle());
        if(getResult() != null) json.put(RESULT, getResult());
        if(getContent() != null) json.put(CONTENT, getContent());
        if(getDateEntry() != null) json.put(DATEENTRY, getDateEntry());
        if(getVersion() != null) json.put(VERSION, getVersion());
        if(getFrom() != null) json.put(FROM, getFrom());
        if(getDevice() != null) json.put(DEVICE, getDevice());
        if(getLabel() != null) json.put(LABEL, getLabel());
        if(getSex() != null) json.put(SEX, getSex());
        if(getPackageName() != null) json.put(PACKAGENAME, getPackageName());
        // Refer is written as a String, so an entry parsed from 42 yields "42" here, not a number.
        if(getRefer() != null) json.put(REFER, getRefer());

        return json;
    }
}
