/*
 * Contract for an app filter reply that carries an Adult string and a list of hashes, read from
 * the keys Adult and Hash.
 */
package com.zenrarex.xk.restapi.filter.app;

import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.List;

public interface AbstractResponseAppFilter extends AbstractResponse {

    public static final String ADULT = "Adult";
    public static final String HASH = "Hash";
    String getAdult();

    List<String> getHash();

}
