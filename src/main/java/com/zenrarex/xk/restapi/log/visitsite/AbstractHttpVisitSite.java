/*
 * Holds the endpoint address that HttpVisitSite posts visited-site records to.
 */
package com.zenrarex.xk.restapi.log.visitsite;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpVisitSite extends AbstractHttp {

    final static String URL = "https://api.service.example/mobile/log/visitsite";
}
