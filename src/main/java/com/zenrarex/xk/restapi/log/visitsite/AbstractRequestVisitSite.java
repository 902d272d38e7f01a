/*
 * Declares the JSON key names and getters for one visited-site record sent in a request body.
 */
package com.zenrarex.xk.restapi.log.visitsite;

import com.zenrarex.xk.restapi.base.AbstractRequest;

public interface AbstractRequestVisitSite extends AbstractRequest {

    final static String HASH = "Hash";
    final static String TITLE = "Title";
    /**
     * This is the JSON key "URL", not the endpoint address held in AbstractHttpVisitSite.
     */
    final static String URL = "URL";
    final static String TIMESTAMP = "Timestamp";

    public String getHash();
    public String getTitle();
    public String getURL();
    public String getTimeStamp();
}
