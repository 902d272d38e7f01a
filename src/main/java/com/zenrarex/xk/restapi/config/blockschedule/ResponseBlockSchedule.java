/*
 * Parses a block-schedule reply string. parse runs the base Response parsing, then copies Expire,
 * ExpireDay and ChildName from the result JSON. Only when the reply succeeded does it turn each
 * object in the Items array into a parsed BlockSchedule.
 */
package com.zenrarex.xk.restapi.config.blockschedule;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ResponseBlockSchedule extends Response implements AbstractResponseBlockSchedule{

	


	// data model
	private String expire;
	private String expireDay;
	private String childName;
	private List<AbstractBlockSchedule> blockSchedule;

	public ResponseBlockSchedule(String resultString) {
		super(resultString);
	}


	@Override
	public String getExpire() {

		return expire;
	}

	@Override
	public String getExpireDay() {

		return expireDay;
	}

	@Override
	public String getChildName() {

		return childName;
	}

	@Override
	public List<AbstractBlockSchedule> getBlockSchedule() {

		return blockSchedule;
	}

	@Override
	public AbstractResponse parse() {
		super.parse();

		try {
			expire = (String) getResultJSON().get(EXPIRE);
		} catch (Exception e) {

		}

		try {
			expireDay = (String) getResultJSON().get(EXPIREDAY);
		} catch (Exception e) {

		}

		try {
			childName = (String) getResultJSON().get(CHILDNAME);
		} catch (Exception e) {

		}

		// blockSchedule stays null when the reply fails and is at least an empty list when it
		// succeeds. A missing Items array or a non-object element ends the loop but keeps the
		// entries already added: Items [obj, 5, obj] yields one entry.
		if (isSuccess()) {
			blockSchedule = new ArrayList<AbstractBlockSchedule>();
			try {
				JSONArray jArray = (JSONArray) getResultJSON().get(ITEMS);
				for (int i = 0; i < jArray.size(); i++) {
					JSONObject j = (JSONObject) jArray.get(i);
					BlockSchedule b = new BlockSchedule(j);
					b.parse();
					blockSchedule.add(b);
				}
			} catch (Exception e) {
			}
		}

		return this;
	}

}
