/*
 * Holds the endpoint address that HttpNewsfeed posts newsfeed queries to.
 */
package com.zenrarex.xk.restapi.report.newsfeed;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpNewsfeed extends AbstractHttp {

    final static String URL = "https://api.service.example/mobile/newsfeed";
}
