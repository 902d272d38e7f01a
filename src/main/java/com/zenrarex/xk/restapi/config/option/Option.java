/*
 * Holds one string per key from AbstractOption and converts between those fields and a json-simple
 * JSONObject. Built from JSON, it passes the object to DataObject, and parse copies each key into
 * its field through the setters; ResponseOption calls parse straight after construction. Built
 * empty, its fields start null and are filled by setters before generateJSON builds a fresh
 * object. generateJSON skips null fields, so a round trip keeps only keys that held strings. For
 * example, input {"GPS":"ON","Debug":5} parses to gps "ON" and debug null, and generates
 * {"GPS":"ON"}.
 */
package com.zenrarex.xk.restapi.config.option;

import com.zenrarex.xk.restapi.DataObject;

import org.json.simple.JSONObject;

public class Option extends DataObject implements AbstractOption {

    /**
     * One field per key constant, in the same order as AbstractOption. Null means unset, which
     * generateJSON treats as leave the key out.
     */
    private String checkConfiguration;
    private String timeZone;
    private String limitPhone;
    private String limitPhoneUseableTime;
    private String limitPhoneMethod;
    private String parentAlarm;
    private String limitPhoneTempPermit;
    private String blockScheduleListUpdate;
    private String monitorSite;
    private String monitorAppRecord;
    private String monitorAppOften;
    private String monitorMovie;
    private String blockApp;
    private String blockAppMethod;
    private String blockUserAppListUpdate;
    private String blockSite;
    private String blockSiteMethod;
    private String blockUserSiteListUpdate;
    private String blockMovie;
    private String movieDelete;
    private String blockIAP;
    private String blockWalking;
    private String gps;
    private String gpsTime;
    private String locationScheduleListUpdate;
    private String blockUnlimitAppListUpdate;
    private String debug;
    private String delete;

    
    /**
     * Hands the object to DataObject, whose getJSONObject is what parse reads. ResponseOption
     * follows this with an explicit parse call to fill the fields.
     */
    public Option(JSONObject jsonObject) {
        super(jsonObject);
    }
    
    /**
     * Creates an option with every field null. Call setters for the keys to send, then
     * generateJSON to produce only those keys.
     */
    public Option() {
    }
    
    
    
    // #### Setter
    public void setCheckConfiguration(String checkConfiguration) {
        // Setters store the value exactly as given, with no check of its content. parse writes
        // through them, so a subclass overriding one would also change what parsing stores.
        this.checkConfiguration = checkConfiguration;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setLimitPhone(String limitPhone) {
        this.limitPhone = limitPhone;
    }

    public void setLimitPhoneUseableTime(String limitPhoneUseableTime) {
        this.limitPhoneUseableTime = limitPhoneUseableTime;
    }

    public void setLimitPhoneMethod(String limitPhoneMethod) {
        this.limitPhoneMethod = limitPhoneMethod;
    }

    public void setParentAlarm(String parentAlarm) {
        this.parentAlarm = parentAlarm;
    }

    public void setLimitPhoneTempPermit(String limitPhoneTempPermit) {
        this.limitPhoneTempPermit = limitPhoneTempPermit;
    }

    public void setBlockScheduleListUpdate(String blockScheduleListUpdate) {
        this.blockScheduleListUpdate = blockScheduleListUpdate;
    }

    public void setMonitorSite(String monitorSite) {
        this.monitorSite = monitorSite;
    }

    public void setMonitorAppRecord(String monitorAppRecord) {
        this.monitorAppRecord = monitorAppRecord;
    }

    public void setMonitorAppOften(String monitorAppOften) {
        this.monitorAppOften = monitorAppOften;
    }
    
    public void setMonitorMovie(String monitorMovie) {
        this.monitorMovie = monitorMovie;
    }

    public void setBlockApp(String blockApp) {
        this.blockApp = blockApp;
    }

    public void setBlockAppMethod(String blockAppMethod) {
        this.blockAppMethod = blockAppMethod;
    }

    public void setBlockUserAppListUpdate(String blockUserAppListUpdate) {
        this.blockUserAppListUpdate = blockUserAppListUpdate;
    }

    public void setBlockSite(String blockSite) {
        this.blockSite = blockSite;
    }

    public void setBlockSiteMethod(String blockSiteMethod) {
        this.blockSiteMethod = blockSiteMethod;
    }

    public void setBlockUserSiteListUpdate(String blockUserSiteListUpdate) {
        this.blockUserSiteListUpdate = blockUserSiteListUpdate;
    }

    public void setBlockMovie(String blockMovie) {
        this.blockMovie = blockMovie;
    }

    public void setMovieDelete(String movieDelete) {
        this.movieDelete = movieDelete;
    }

    public void setBlockIAP(String blockIAP) {
        this.blockIAP = blockIAP;
    }

    public void setBlockWalking(String blockWalking) {
        this.blockWalking = blockWalking;
    }

    public void setGPS(String gps) {
        this.gps = gps;
    }

    public void setGPSTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLocationScheduleListUpdate(String locationScheduleListUpdate) {
        this.locationScheduleListUpdate = locationScheduleListUpdate;
    }

    public void setBlockUnlimitAppListUpdate(String blockUnlimitAppListUpdate) {
        this.blockUnlimitAppListUpdate = blockUnlimitAppListUpdate;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    
    
    // #### Getter
    @Override
    public String getCheckConfiguration() {
        // Getters return the stored reference. generateJSON reads through them rather than through
        // the fields, so an override changes what is serialized.
        return checkConfiguration;
    }

    @Override
    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public String getLimitPhone() {
        return limitPhone;
    }

    @Override
    public String getLimitPhoneUseableTime() {
        return limitPhoneUseableTime;
    }

    @Override
    public String getLimitPhoneMethod() {
        return limitPhoneMethod;
    }

    @Override
    public String getParentAlarm() {
        return parentAlarm;
    }

    @Override
    public String getLimitPhoneTempPermit() {
        return limitPhoneTempPermit;
    }

    @Override
    public String getBlockScheduleListUpdate() {
        return blockScheduleListUpdate;
    }

    @Override
    public String getMonitorSite() {
        return monitorSite;
    }

    @Override
    public String getMonitorAppRecord() {
        return monitorAppRecord;
    }
    
    @Override
    public String getMonitorAppOften() {
        return monitorAppOften;
    }

    @Override
    public String getMonitorMovie() {
        return monitorMovie;
    }

    @Override
    public String getBlockApp() {
        return blockApp;
    }

    @Override
    public String getBlockAppMethod() {
        return blockAppMethod;
    }

    @Override
    public String getBlockUserAppListUpdate() {
        return blockUserAppListUpdate;
    }

    @Override
    public String getBlockSite() {
        return blockSite;
    }

    @Override
    public String getBlockSiteMethod() {
        return blockSiteMethod;
    }

    @Override
    public String getBlockUserSiteListUpdate() {
        return blockUserSiteListUpdate;
    }

    @Override
    public String getBlockMovie() {
        return blockMovie;
    }

    @Override
    public String getMovieDelete() {
        return movieDelete;
    }

    @Override
    public String getBlockIAP() {
        return blockIAP;
    }

    @Override
    public String getBlockWalking() {
        return blockWalking;
    }

    @Override
    public String getGPS() {
        return gps;
    }

    @Override
    public String getGPSTime() {
        return gpsTime;
    }

    @Override
    public String getLocationScheduleListUpdate() {
        return locationScheduleListUpdate;
    }

    @Override
    public String getBlockUnlimitAppListUpdate() {
        return blockUnlimitAppListUpdate;
    }

    @Override
    public String getDebug() {
        return debug;
    }

    @Override
    public String getDelete() {
        return delete;
    }
    
    
    
    /**
     * Copies each known key from the held JSONObject into its field. Each key gets its own try
     * block, so a failure on one key does not stop the rest. If getJSONObject returns null, every
     * get throws, every catch swallows it, and no field changes.
     */
    @Override
    public void parse() {
        try {
            // A missing key or JSON null yields null from get; the cast passes and the field is
            // set to null. A value of another type, such as a number or a nested object, throws
            // ClassCastException before the setter runs, so the field keeps its earlier value. On
            // a fresh Option that value is null; on a second parse it is whatever the first parse
            // stored.
            setCheckConfiguration((String) getJSONObject().get(CHECK_CONFIGURATION));
        }catch(Exception e) {}
        try {
            // The key is spelled Timezone while the accessors say TimeZone. Only the constant's
            // spelling matters for matching the JSON.
            setTimeZone((String) getJSONObject().get(TIMEZONE));
        }catch(Exception e) {}
        try {
            setLimitPhone((String) getJSONObject().get(LIMIT_PHONE));
        }catch(Exception e) {}
        try {
            setLimitPhoneUseableTime((String) getJSONObject().get(LIMIT_PHONE_USEABLETIME));
        }catch(Exception e) {}
        try {
            setLimitPhoneMethod((String) getJSONObject().get(LIMIT_PHONE_METHOD));
        }catch(Exception e) {}
        try {
            setParentAlarm((String) getJSONObject().get(PARENT_ALARM));
        }catch(Exception e) {}
        try {
            setLimitPhoneTempPermit((String) getJSONObject().get(LIMIT_PHONE_TEMPPERMIT));
        }catch(Exception e) {}
        try {
            setBlockScheduleListUpdate((String) getJSONObject().get(BLOCK_SCHEDULE_LISTUPDATE));
        }catch(Exception e) {}
        try {
            setMonitorSite((String) getJSONObject().get(MONITOR_SITE));
        }catch(Exception e) {}
        try {
            setMonitorAppRecord((String) getJSONObject().get(MONITOR_APP_RECORD));
        }catch(Exception e) {}
        try {
            setMonitorAppOften((String) getJSONObject().get(MONITOR_APP_OFTEN));
        }catch(Exception e) {}
        try {
            setMonitorMovie((String) getJSONObject().get(MONITOR_MOVIE));
        }catch(Exception e) {}
        try {
            setBlockApp((String) getJSONObject().get(BLOCK_APP));
        }catch(Exception e) {}
        try {
            setBlockAppMethod((String) getJSONObject().get(BLOCK_APP_METHOD));
        }catch(Exception e) {}
        try {
            setBlockUserAppListUpdate((String) getJSONObject().get(BLOCK_USERAPP_LISTUPDATE));
        }catch(Exception e) {}
        try {
            setBlockSite((String) getJSONObject().get(BLOCK_SITE));
        }catch(Exception e) {}
        try {
            setBlockSiteMethod((String) getJSONObject().get(BLOCK_SITE_METHOD));
        }catch(Exception e) {}
        try {
            setBlockUserSiteListUpdate((String) getJSONObject().get(BLOCK_USERSITE_LISTUPDATE));
        }catch(Exception e) {}
        try {
            setBlockMovie((String) getJSONObject().get(BLOCK_MOVIE));
        }catch(Exception e) {}
        try {
            setMovieDelete((String) getJSONObject().get(MOVIE_DELETE));
        }catch(Exception e) {}
        try {
            setBlockIAP((String) getJSONObject().get(BLOCK_IAP));
        }catch(Exception e) {}
        try {
            setBlockWalking((String) getJSONObject().get(BLOCK_WALKING));
        }catch(Exception e) {}
        try {
            // The key GPS is all capitals, unlike GPS_Time and the other mixed-case keys. Lookups
            // are exact, so "Gps" in the input would not be matched.
            setGPS((String) getJSONObject().get(GPS));
        }catch(Exception e) {}
        try {
            setGPSTime((String) getJSONObject().get(GPS_TIME));
        }catch(Exception e) {}
        try {
            setLocationScheduleListUpdate((String) getJSONObject().get(LOCATION_SCHEDULE_LISTUPDATE));
        }catch(Exception e) {}
        try {
            setBlockUnlimitAppListUpdate((String) getJSONObject().get(BLOCK_UNLIMITAPP_LISTUPDATE));
        }catch(Exception e) {}
        try {
            setDebug((String) getJSONObject().get(DEBUG));
        }catch(Exception e) {}
        // Delete is the last key read. A new key needs a block here and a matching block in
        // generateJSON, or it is dropped in both directions.
        try {
            setDelete((String) getJSONObject().get(DELETE));
        }catch(Exception e) {}
    }

    /**
     * json-simple's JSONObject extends a raw HashMap, so each put is an unchecked call; that
     * warning is what this suppresses.
     */
    @SuppressWarnings("unchecked")
    @Override
    public JSONObject generateJSON() {
        // A new object on each call, not the one held by DataObject. Keys outside this class's
        // list never reach the output, and the held object is left unchanged.
        JSONObject jsonObject = new JSONObject();
        // Null fields are left out rather than written as JSON null. An Option built with the
        // no-arg constructor and only setGPS("ON") gives {"GPS":"ON"}.
        if(getCheckConfiguration() != null) {
            jsonObject.put(CHECK_CONFIGURATION, getCheckConfiguration());
        }
        if(getTimeZone() != null) {
            jsonObject.put(TIMEZONE, getTimeZone());
        }
        if(getLimitPhone() != null) {
            jsonObject.put(LIMIT_PHONE, getLimitPhone());
        }
        if(getLimitPhoneUseableTime() != null) {
            jsonObject.put(LIMIT_PHONE_USEABLETIME, getLimitPhoneUseableTime());
        }
        if(getLimitPhoneMethod() != null) {
            jsonObject.put(LIMIT_PHONE_METHOD, getLimitPhoneMethod());
        }
        if(getParentAlarm() != null) {
            jsonObject.put(PARENT_ALARM, getParentAlarm());
        }
        if(getLimitPhoneTempPermit() != null) {
            jsonObject.put(LIMIT_PHONE_TEMPPERMIT, getLimitPhoneTempPermit());
        }
        if (getBlockScheduleListUpdate() != null) {
            jsonObject.put(BLOCK_SCHEDULE_LISTUPDATE, getBlockScheduleListUpdate());
        }
        if(getMonitorSite() != null) {
            jsonObject.put(MONITOR_SITE, getMonitorSite());
        }
        if(getMonitorAppRecord() != null) {
            jsonObject.put(MONITOR_APP_RECORD, getMonitorAppRecord());
        }
        if(getMonitorAppOften() != null) {
            jsonObject.put(MONITOR_APP_OFTEN, getMonitorAppOften());
        }
        if (getMonitorMovie() != null) {
            jsonObject.put(MONITOR_MOVIE, getMonitorMovie());
        }
        if (getBlockApp() != null) {
            jsonObject.put(BLOCK_APP, getBlockApp());
        }
        if (getBlockAppMethod() != null) {
            jsonObject.put(BLOCK_APP_METHOD, getBlockAppMethod());
        }
        if (getBlockUserAppListUpdate() != null) {
            jsonObject.put(BLOCK_USERAPP_LISTUPDATE, getBlockUserAppListUpdate());
        }
        if (getBlockSite() != null) {
            jsonObject.put(BLOCK_SITE, getBlockSite());
        }
        if (getBlockSiteMethod() != null) {
            jsonObject.put(BLOCK_SITE_METHOD, getBlockSiteMethod());
        }
        if (getBlockUserSiteListUpdate() != null) {
            jsonObject.put(BLOCK_USERSITE_LISTUPDATE, getBlockUserSiteListUpdate());
        }
        if (getBlockMovie() != null) {
            jsonObject.put(BLOCK_MOVIE, getBlockMovie());
        }
        if (getMovieDelete() != null) {
            jsonObject.put(MOVIE_DELETE, getMovieDelete());
        }
        if (getBlockIAP() != null) {
            jsonObject.put(BLOCK_IAP, getBlockIAP());
        }
        if (getBlockWalking() != null) {
            jsonObject.put(BLOCK_WALKING, getBlockWalking());
        }
        if (getGPS() != null) {
            jsonObject.put(GPS, getGPS());
        }
        if (getGPSTime() != null) {
            jsonObject.put(GPS_TIME, getGPSTime());
        }
        if (getLocationScheduleListUpdate() != null) {
            jsonObject.put(LOCATION_SCHEDULE_LISTUPDATE, getLocationScheduleListUpdate());
        }
        if (getBlockUnlimitAppListUpdate() != null) {
            jsonObject.put(BLOCK_UNLIMITAPP_LISTUPDATE, getBlockUnlimitAppListUpdate());
        }
        if(getDebug() != null) {
            jsonObject.put(DEBUG, getDebug());
        }
        if(getDelete() != null) {
            jsonObject.put(DELETE, getDelete());
        }
        // The key order in the result follows HashMap hashing, not the order of the puts above.
        return jsonObject;
    }

}
