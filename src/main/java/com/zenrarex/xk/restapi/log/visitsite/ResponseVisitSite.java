/*
 * Wraps the reply text of a visited-site post; all parsing is inherited from ResponseExpire.
 */
package com.zenrarex.xk.restapi.log.visitsite;

import com.zenrarex.xk.restapi.ResponseExpire;

public class ResponseVisitSite extends ResponseExpire implements AbstractResponseVisitSite {

    public ResponseVisitSite(String resultString) {
        super(resultString);
    }
}
