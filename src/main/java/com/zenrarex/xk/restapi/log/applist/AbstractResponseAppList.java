/*
 * Declares an app list reply that returns a list of package names under PackageName.
 */
package com.zenrarex.xk.restapi.log.applist;

import com.zenrarex.xk.restapi.base.AbstractResponseExpire;

import java.util.List;

public interface AbstractResponseAppList extends AbstractResponseExpire {
	public final static String PACKAGENAMES = "PackageName"; //String[]
	public List<String> getPackageNames();
}
