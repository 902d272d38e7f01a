/*
 * Defines the JSON key names for a set of option settings and one String getter per key. Option
 * implements it: parse reads each key into a field, and generateJSON writes each non-null field
 * back under the same key. Each key constant and its getter therefore have to stay paired.
 * ResponseOption exposes a parsed Option through AbstractResponseOption.getUpdate.
 */
package com.zenrarex.xk.restapi.config.option;

public interface AbstractOption {

    /**
     * Each constant is the exact key looked up in, and written to, a JSONObject by Option.
     * Renaming one changes both what parse reads and what generateJSON emits. The mixed case and
     * spellings such as UseableTime and IAP must match the incoming JSON character for character.
     */
    public static final String CHECK_CONFIGURATION	            =  "Check_Configuration";
    public static final String TIMEZONE						    =  "Timezone";
    public static final String LIMIT_PHONE						=  "Limit_Phone";
    public static final String LIMIT_PHONE_USEABLETIME	        = "Limit_Phone_UseableTime";
    public static final String LIMIT_PHONE_METHOD  			    = "Limit_Phone_Method";
    public static final String PARENT_ALARM	        			= "Parent_Alarm";
    public static final String LIMIT_PHONE_TEMPPERMIT	        = "Limit_Phone_TempPermit";
    public static final String BLOCK_SCHEDULE_LISTUPDATE		= "Block_Schedule_ListUpdate";
    public static final String MONITOR_SITE	        			= "Monitor_Site";
    public static final String MONITOR_APP_RECORD	    	    = "Monitor_App_Record";
    public static final String MONITOR_APP_OFTEN	    	    = "Monitor_App_Often";
    public static final String MONITOR_MOVIE	    		    = "Monitor_Movie";
    public static final String BLOCK_APP					    = "Block_App";
    public static final String BLOCK_APP_METHOD				    = "Block_App_Method";
    public static final String BLOCK_USERAPP_LISTUPDATE		    = "Block_UserApp_ListUpdate";
    public static final String BLOCK_SITE	    				= "Block_Site";
    public static final String BLOCK_SITE_METHOD   				= "Block_Site_Method";
    public static final String BLOCK_USERSITE_LISTUPDATE		= "Block_UserSite_ListUpdate";
    public static final String BLOCK_MOVIE		    			= "Block_Movie";
    public static final String MOVIE_DELETE		    			= "Movie_Delete";
    public static final String BLOCK_IAP		    			= "Block_IAP";
    public static final String BLOCK_WALKING		    		= "Block_Walking";

    /**
     * These keys are handled exactly like the ones above. A key added anywhere in this list also
     * needs its own field, setter, parse block and generateJSON block in Option, or it is silently
     * dropped.
     */
    public static final String GPS	                            = "GPS";
    public static final String GPS_TIME	            			= "GPS_Time";
    public static final String LOCATION_SCHEDULE_LISTUPDATE	    = "Location_Schedule_ListUpdate";
    public static final String BLOCK_UNLIMITAPP_LISTUPDATE		= "Block_UnlimitApp_ListUpdate";
    public static final String DEBUG	            			= "Debug";
    public static final String DELETE	            			= "Delete";


    /**
     * In Option, each getter returns the raw string stored for its key. It is null when the key
     * was absent, was JSON null, or was never set.
     */
    public String getCheckConfiguration();
    public String getTimeZone();
    public String getLimitPhone();
    public String getLimitPhoneUseableTime();
    public String getLimitPhoneMethod();
    public String getParentAlarm();
    public String getLimitPhoneTempPermit();
    public String getBlockScheduleListUpdate();
    public String getMonitorSite();
    public String getMonitorAppRecord();
    public String getMonitorAppOften();
    public String getMonitorMovie();
    public String getBlockApp();
    public String getBlockAppMethod();
    public String getBlockUserAppListUpdate();
    public String getBlockSite();
    public String getBlockSiteMethod();
    public String getBlockUserSiteListUpdate();
    public String getBlockMovie();
    public String getMovieDelete();
    public String getBlockIAP();
    public String getBlockWalking();
    public String getGPS();
    public String getGPSTime();
    public String getLocationScheduleListUpdate();
    public String getBlockUnlimitAppListUpdate();
    public String getDebug();
    public String getDelete();


    public static final String ON = "ON";
    public static final String OFF = "OFF";
}
