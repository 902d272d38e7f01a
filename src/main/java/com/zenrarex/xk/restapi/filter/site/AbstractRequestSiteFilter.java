/*
 * Contract for a site filter request that carries a Type string and a JSON array of hashes, under
 * the keys Type and Hash.
 */
package com.zenrarex.xk.restapi.filter.site;

import com.zenrarex.xk.restapi.base.AbstractRequest;

import org.json.simple.JSONArray;

public interface AbstractRequestSiteFilter extends AbstractRequest {

    public static final String TYPE = "Type";
    public static final String HASH = "Hash";

    JSONArray getHash();

    String getType();

}
