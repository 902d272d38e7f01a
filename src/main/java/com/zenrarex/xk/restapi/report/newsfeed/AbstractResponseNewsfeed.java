/*
 * Declares the top-level JSON keys and getters of a newsfeed reply, whose Contents key holds the
 * list of entries.
 */
package com.zenrarex.xk.restapi.report.newsfeed;

import java.util.List;

public interface AbstractResponseNewsfeed {

    final static String EXPIRE = "Expire";
    final static String EXPIREDAY = "ExpireDay";
    final static String CHILDNAME = "ChildName";
    final static String CONTENTS = "Contents";


    public String getExpire();
    public String getExpireDay();
    public String getChildName();
    public List<Newsfeed> getContents();
}
