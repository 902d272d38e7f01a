/*
 * Declares the getters for one newsfeed entry, the JSON key names Newsfeed reads them from, and
 * known values for its Result and Type fields.
 */
package com.zenrarex.xk.restapi.report.newsfeed;

public interface AbstractNewsfeed {

    final static String TYPE = "Type";
    final static String TITLE = "Title";
    final static String RESULT = "Result";
    final static String CONTENT = "Content";
    final static String DATEENTRY = "Date_Entry";
    final static String VERSION = "Version";
    final static String FROM = "From";
    final static String DEVICE = "Device";
    final static String LABEL = "Label";
    final static String SEX = "Sex";
    final static String PACKAGENAME = "PackageName";
    /**
     * Refer is read as a JSON number and exposed as its decimal string.
     */
    final static String REFER = "Refer";



    /**
     * Values the Result field may hold; compare them with equals, not ==.
     */
    final static String RESULT_REQUEST = "Request";
    final static String RESULT_ACCEPT = "Accept";
    final static String RESULT_REFUSE = "Refuse";

    /**
     * Values the Type field may hold; several contain a space, so they must be matched exactly as
     * written.
     */
    final static String TYPE_MESSAGE = "Message";
    final static String TYPE_NOTICE = "Notice";
    final static String TYPE_TEMPPERMIT_APP = "TempPermit App";
    final static String TYPE_TEMPPERMIT_TIME = "TempPermit Time";
    final static String TYPE_APPUPDATE = "AppUpdate";
    final static String TYPE_LOCATION_REQUEST = "Location Request";
    final static String TYPE_MODIFY_USEABLETIME = "Modify UseableTime";

    public String getType();
    public String getTitle();
    public String getResult();
    public String getContent();
    public String getDateEntry();
    public String getVersion();
    public String getFrom();
    public String getDevice();
    public String getLabel();
    public String getSex();
    public String getPackageName();
    public String getRefer();
}
