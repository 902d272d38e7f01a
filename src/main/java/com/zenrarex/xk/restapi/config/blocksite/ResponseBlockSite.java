/*
 * Turns the BlockSite reply string into typed fields. After the base Response parse, it reads
 * three top-level strings. When isSuccess is true, it also builds one parsed BlockSite per element
 * of the Items array. HttpBlockSite.request hands callers the response already parsed.
 */
package com.zenrarex.xk.restapi.config.blocksite;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ResponseBlockSite extends Response implements AbstractResponseBlockSite {
	//	Array
	//	String expire
	//	String expireDay
	//	String childName
	private String expire; 
	private String expireDay;
	private String childName;
	private List<AbstractBlockSite> blockSite;

	public ResponseBlockSite(String resultJSONString) {
		super(resultJSONString);
	}

	
	@Override		public String getExpire() { return expire; }
	@Override		public String getExpireDay() { return expireDay; }
	@Override		public String getChildName() { return childName; }
	@Override		public List<AbstractBlockSite> getBlockSite() { return blockSite; }	

	@Override
	public AbstractResponse parse() {
		super.parse();
		
		// These strings are read whether or not the call succeeded; each try keeps a non-string
		// value from stopping the others.
		try {	expire	= (String) getResultJSON().get( AbstractResponseBlockSite.EXPIRE );		}		catch ( Exception e ) {}
		try {	expireDay = (String) getResultJSON().get( AbstractResponseBlockSite.EXPIREDAY );	}		catch ( Exception e ) {}
		try {	childName = (String) getResultJSON().get( AbstractResponseBlockSite.CHILDNAME ); }		catch ( Exception e ) {}

		// On failure blockSite stays null rather than empty.
		if ( isSuccess() ) {
			blockSite = new ArrayList<AbstractBlockSite>();
			// If Items is missing, jArr is null and the loop throws; the catch below then leaves
			// an empty list. A bad element stops the loop early: with three items whose second is
			// not an object, only the first is kept.
			try {
				JSONArray jArr;
				jArr = (JSONArray) getResultJSON().get( AbstractResponseBlockSite.ITEMS );
				
				for ( int i = 0; i < jArr.size(); i++ ) {
					JSONObject jObj = (JSONObject) jArr.get( i );
					BlockSite blockObj = new BlockSite( jObj );
					blockObj.parse();
					blockSite.add( blockObj );
				}
			}
			catch ( Exception e ) { }	
		}		
		
		
		return this;
	}	
}
