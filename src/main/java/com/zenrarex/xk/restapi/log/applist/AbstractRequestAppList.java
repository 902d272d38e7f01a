/*
 * Declares an app list request that carries Package items, sent under the Item key.
 */
package com.zenrarex.xk.restapi.log.applist;

import com.zenrarex.xk.restapi.base.AbstractRequest;

import java.util.List;

public interface AbstractRequestAppList extends AbstractRequest {
	public final static String ITEMS = "Item";
	public List<Package> getItems();
}
