/*
 * Empty request contract for IAP filter queries that adds nothing to AbstractRequest.
 */
package com.zenrarex.xk.restapi.filter.iap;

import com.zenrarex.xk.restapi.base.AbstractRequest;

public interface AbstractRequestIAPFilter extends AbstractRequest {

}
