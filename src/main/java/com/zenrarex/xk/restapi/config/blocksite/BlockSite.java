/*
 * Holds one item of a ResponseBlockSite list and moves its URL and description between JSON and
 * fields. parse copies values from the object passed to the constructor, setters can then change
 * them, and generateJSON builds a fresh object from the current fields.
 */
package com.zenrarex.xk.restapi.config.blocksite;

import com.zenrarex.xk.restapi.DataObject;

import org.json.simple.JSONObject;

public class BlockSite extends DataObject implements AbstractBlockSite
{
	//	String url
	//	String description	
	private String url;
	private String description;
	
	public BlockSite(JSONObject jsonObj) {
		super( jsonObj );
	}

	
	public void setURL( String url ) { this.url = url; }
	public void setDescription( String description ) { this.description = description; }	

	@Override		public String getURL() { return url; }	
	@Override		public String getDescription() { return description; }


	@Override
	public void parse() {
		// Each field has its own try, so a non-string value throws ClassCastException and leaves
		// only that field unchanged; a missing key sets the field to null.
		try {	url = (String) getJSONObject().get( AbstractBlockSite.URL );			}		catch ( Exception e ) {}
		try {	description = (String) getJSONObject().get( AbstractBlockSite.DESCRIPTION );		}		catch ( Exception e ) {}

	}

	@SuppressWarnings("unchecked")
	@Override
	public JSONObject generateJSON() {
		JSONObject json = new JSONObject();

		// Null fields are left out, so parsing {"URL":"a","Description":5} and regenerating gives
		// {"URL":"a"}.
		if ( getURL() != null ) json.put( AbstractBlockSite.URL, getURL() );
		if ( getDescription() != null ) json.put( AbstractBlockSite.DESCRIPTION, getDescription() );

		return json;
	}

}
