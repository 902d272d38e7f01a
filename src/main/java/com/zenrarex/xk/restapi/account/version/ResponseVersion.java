/*
 * Turns a version reply into seven string fields: parse runs the parent parse, reads each key from
 * the result JSON in turn, and returns this object, so the getters carry values only after parse
 * has been called.
 */
package com.zenrarex.xk.restapi.account.version;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class ResponseVersion extends Response implements AbstractResponseVersion{

	public ResponseVersion(String _resultString) {
		super(_resultString);
	}
	
	/**
	 * Each field stays null until parse runs, and also whenever its key is absent or its value is
	 * not a string.
	 */
	private String expire = null;
	private String expireDay = null;
	private String childName = null;
	private String updatable = null;
	private String debug = null;
	private String delete = null;
	private String lastVersion = null; 
	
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
	public String getUpdatable() {
		return updatable;
	}
	
	@Override
	public String getDebug() {
		return debug;
	}
	
	@Override
	public String getDelete() {
		return delete;
	}
	
	@Override
	public String getLastVersion() {
		return lastVersion;
	}
	
	@Override
	public AbstractResponse parse() {
		super.parse();
		// Every read has its own empty catch; if ExpireDay arrived as a JSON number, the String
		// cast throws, only expireDay stays null, and the later reads still run.
		try{expire= (String) getResultJSON().get(EXPIRE);}catch(Exception e){};
		try{expireDay= (String) getResultJSON().get(EXPIREDAY);}catch(Exception e){};
		try{childName= (String) getResultJSON().get(CHILDNAME);}catch(Exception e){};
		try{updatable= (String) getResultJSON().get(UPDATABLE);}catch(Exception e){};
		try{debug= (String) getResultJSON().get(DEBUG);}catch(Exception e){};
		try{delete= (String) getResultJSON().get(DELETE);}catch(Exception e){};
		try{lastVersion = (String) getResultJSON().get(LASTVERSION);}catch(Exception e){};
		return this;
	}
	
	
	
}
