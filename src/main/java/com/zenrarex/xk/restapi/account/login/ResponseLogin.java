/*
 * Parses a login reply into a list of Product objects, each parsed from one entry of the Product
 * array.
 */
package com.zenrarex.xk.restapi.account.login;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ResponseLogin extends Response implements AbstractResponseLogin {
    private List<Product> products;

    public ResponseLogin(String responseString) {
        super(responseString);
    }

    @Override
    public List<Product> getProducts() {
        return products;
    }

    @Override
    public AbstractResponse parse() {
        super.parse();

        // The list is created only on success, so getProducts returns null for a failed reply and
        // a possibly empty list otherwise.
        if (this.isSuccess()) {
            this.products = new ArrayList<>();

            // Any failure, such as a missing array or an entry that is not an object, stops the
            // loop but keeps the products already added; for example if the third entry is not an
            // object, the first two remain.
            try {
                JSONArray array = (JSONArray) this.getResultJSON().get(PRODUCT);

                for (int i = 0; i < array.size(); i++) {
                    JSONObject childJSON = (JSONObject) array.get(i);
                    Product item = new Product(childJSON);
                    item.parse();

                    products.add(item);
                }
            } catch (Exception ex) {

            }
        }

        return this;
    }
}
