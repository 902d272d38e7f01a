package com.zenrarex.xk.restapi.config.iap;

/**
 * One entry of the IAP list that ResponseIAPInfo reads: market, package name and class name.
 */
public class IAP implements AbstractIAP
{
	private String market;
	private String packageName;
	private String className;

	public IAP( String market, String packageName, String className ) {
		this.market = market;
		this.packageName = packageName;
		this.className = className;
	}

	@Override		public String getMarket() { return market; }
	@Override		public String getPackageName() { return packageName; }
	@Override		public String getClassName() { return className; }
}
