/*
 * Parses an app filter reply. parse() runs the base parse, then reads the Adult value and copies
 * the Hash array of the result object into a list of strings. The getters replace any null value
 * with an empty string or an empty list, so they also return these before parse() has run.
 */
package com.zenrarex.xk.restapi.filter.app;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;

public class ResponseAppFilter extends Response implements AbstractResponseAppFilter {

    private  String adult = null;
    private List<String> hash  = null;
    public ResponseAppFilter(String json) {
        super(json);
    }

    @Override
    public String getAdult() {
        if(adult==null){
            adult ="";
        }
        return adult;
    }

    @Override
    public List<String> getHash() {
        if(hash==null){
            hash = new ArrayList<String>();
        }
        return hash;
    }

    @Override
    public AbstractResponse parse() {
        super.parse();

        adult = getValue(ADULT);

        JSONArray hashlist = null;
        try{
            // A null result object, or a Hash value that is not an array, throws here and is
            // swallowed, leaving hash null so that getHash returns an empty list.
            hashlist =(JSONArray)getResultJSON().get(HASH);
        }catch(Exception e){

        }
        if(hashlist != null) {
            hash = new ArrayList<String>();
            for (int i = 0; i < hashlist.size(); i++) {
                // Elements are cast outside the try, so a non-string element makes parse throw
                // ClassCastException.
                hash.add((String) hashlist.get(i));
            }
        }

        return this;
    }
}
