/*
 * Parses an install reply and keeps the serial the server returns.
 */
package com.zenrarex.xk.restapi.account.install;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class ResponseInstall extends Response implements AbstractResponseInstall {
    private String serial;

    public ResponseInstall(String responseString) {
        super(responseString);
    }

    @Override
    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public AbstractResponse parse() {
        // Shared parsing runs first; the serial is then read from the result JSON.
        super.parse();

        // Any failure here, such as a non-string value, is swallowed and leaves the serial
        // unchanged.
        try {
            this.serial = (String) this.getResultJSON().get(SERIAL);
        } catch (Exception ex) {

        }

        return this;
    }
}
