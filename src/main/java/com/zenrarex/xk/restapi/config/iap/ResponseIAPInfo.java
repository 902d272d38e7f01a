/*
 * Parses the iap-info reply into a list of IAP objects, one per element of the IAP array, each
 * built from its Market, PackageName and Class strings.
 */
package com.zenrarex.xk.restapi.config.iap;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ResponseIAPInfo extends Response implements AbstractResponseIAPInfo
{
	private List<IAP> iapList = null;
	
	public ResponseIAPInfo(String resultJSONString) {
		super(resultJSONString);
	}

	@Override		public List<IAP> getIAP() { return iapList; }

	@Override
	public AbstractResponse parse()
	{
		super.parse();
		
		// Unlike the other responses here, nothing is wrapped in try. A non-array IAP value, a
		// non-object element or a non-string field throws out of parse.
		JSONArray jArr = (JSONArray) getResultJSON().get( AbstractResponseIAPInfo.IAP );

		// The list is made before the null check, so a reply without IAP leaves an empty list, not
		// null.
		this.iapList = new ArrayList<IAP>();
		if ( jArr == null )
			return this;
		
		for ( int i = 0; i < jArr.size(); i++ )
		{			
			JSONObject jObj = (JSONObject) jArr.get( i );
			
			String market 		= (String) jObj.get( AbstractResponseIAPInfo.MARKET );
			String packageName	= (String) jObj.get( AbstractResponseIAPInfo.PACKAGENAME );
			String className 	= (String) jObj.get( AbstractResponseIAPInfo.CLASS );
			
			IAP iap = new IAP(market, packageName, className);			
			this.iapList.add( iap );
		}
		
		return this;
	}
}
