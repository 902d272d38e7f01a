/*
 * Mirrors ResponseBlockSite for the LocationSchedule reply. After the base parse, it reads Expire,
 * ExpireDay and ChildName. On success, it turns each Items element into a parsed LocationSchedule.
 */
package com.zenrarex.xk.restapi.config.locationschedule;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ResponseLocationSchedule extends Response implements AbstractResponseLocationSchedule
{
	private String expire;
	private String expireDay;
	private String childName;
	private List<AbstractLocationSchedule> locationSchedule;
	
	public ResponseLocationSchedule( String resultJSONString )
	{
		super( resultJSONString );
	}

	@Override		public String getExpire() { return expire; }
	@Override		public String getExpireDay() { return expireDay; }
	@Override		public String getChildName() { return childName; }
	@Override		public List<AbstractLocationSchedule> getLocationSchedule() { return locationSchedule;		}

	@Override
	public AbstractResponse parse()
	{
		super.parse();			
		
		// These strings are read even when the call failed; each try only drops its own field on a
		// bad value.
		try { expire = (String) getResultJSON().get( AbstractResponseLocationSchedule.EXPIRE ); } catch ( Exception e ) {}
		try { expireDay = (String) getResultJSON().get( AbstractResponseLocationSchedule.EXPIREDAY ); } catch ( Exception e ) {}
		try { childName	 = (String) getResultJSON().get( AbstractResponseLocationSchedule.CHILDNAME ); } catch ( Exception e ) {}
		
		
		// The list is created only on success, so after a failed reply getLocationSchedule returns
		// null, while a successful reply without Items gives an empty list.
		if ( isSuccess() )
		{
			locationSchedule = new ArrayList<AbstractLocationSchedule>();
			
			try
			{
				JSONArray jArr;
				jArr = (JSONArray) getResultJSON().get( AbstractResponseLocationSchedule.ITEMS );

				// An exception partway through keeps the items already added: if element two of
				// three is not an object, the list holds one item.
				for ( int i = 0; i < jArr.size(); i++ )
				{					
					JSONObject jObj = (JSONObject) jArr.get( i );					
					LocationSchedule locationScheduleObj = new LocationSchedule( jObj );
					locationScheduleObj.parse();
					locationSchedule.add( locationScheduleObj );
				}
			}
			catch ( Exception e ) { }			
		}
			
		
		return this;
	}

}
