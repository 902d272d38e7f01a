/*
 * Marks the visited-site response type, adding nothing to AbstractResponseExpire.
 */
package com.zenrarex.xk.restapi.log.visitsite;

import com.zenrarex.xk.restapi.base.AbstractResponseExpire;

public interface AbstractResponseVisitSite extends AbstractResponseExpire {

}
