/*
 * Holds the product number and serial shared by service requests and turns them into the base JSON
 * body, leaving out whichever one is unset.
 */
package com.zenrarex.xk.restapi;

import com.zenrarex.xk.restapi.base.AbstractRequest;

import org.json.simple.JSONObject;

/**
 * 요청을 위한 추상 클래스.
 *
 */
public abstract class Request implements AbstractRequest {

    private int product;
    private String serial;

    public Request(int product, String serial) {
        this.product = product;
        this.serial = serial;
    }

    public Request() {
        // -1 and null are the unset markers that getJson checks.
        this.product = -1;
        this.serial = null;
    }

    public void setProduct(int product) {
        this.product = product;
    }
    public void setSerial(String serial) {
        this.serial = serial;
    }
    @Override
    public int getProduct() {
        return product;
    }
    @Override
    public String getSerial() {
        return serial;
    }

    /**
     * 서비스의 요청에 사용될 기본 값들을 반환한다.
     */
    @Override
    public JSONObject getJson() {
        JSONObject data = new JSONObject();
        // Product 0 is sent; only negative values are left out.
        if (getProduct() >= 0) {
            data.put("Product", getProduct());
        }
        if (getSerial() != null) {
            data.put("Serial", getSerial());
        }
        return data;
    }

    public void putValue(JSONObject json, String key, String value) {
        // A null value leaves the key absent instead of storing a JSON null.
        if (value != null) {
            json.put(key, value);
        }
    }

}
