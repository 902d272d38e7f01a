/*
 * Turns a carrier-list reply into Carrier objects built from the reply's Carrier array.
 */
package com.zenrarex.xk.restapi.account.carrier;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * 통신사 리스트 조회 요청에 대한 응답.
 *
 */
public class ResponseCarrier extends Response implements AbstractResponseCarrier {

    private List<Carrier> carriers;

    public ResponseCarrier(String result) {
        super(result);
    }

    @Override
    public List<Carrier> getCarriers() {
        return carriers;
    }

    @Override
    public AbstractResponse parse() {
        super.parse();

        // On failure carriers stays null; on success it is at least an empty list.
        if (isSuccess()) {
            carriers = new ArrayList<Carrier>();

            // A missing array or an element that is not an object ends the loop, keeping the
            // carriers added up to that point.
            try {
                JSONArray array = ((JSONArray) getResultJSON().get(CARRIER));
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = (JSONObject) array.get(i);

                    Carrier carrier = new Carrier(object);
                    carrier.parse();

                    carriers.add(carrier);
                }
            } catch (Exception e) {
            }
        }

        return this;
    }

}
