/*
 * Fixes the partner-link endpoint that HttpProductBuy posts purchase requests to.
 */
package com.zenrarex.xk.restapi.ahn.product.buy;

import com.zenrarex.xk.restapi.base.AbstractHttp;

public interface AbstractHttpProductBuy extends AbstractHttp{
	final static String URL = "https://api.vendor.example/manager/Partner_Link.php";
}
