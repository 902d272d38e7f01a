/*
 * Declares the single key and getter for the serial returned by an install reply.
 */
package com.zenrarex.xk.restapi.account.install;

import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractResponseInstall extends AbstractResponse {
    public static final String SERIAL = "Serial";

    public abstract String getSerial();
}
