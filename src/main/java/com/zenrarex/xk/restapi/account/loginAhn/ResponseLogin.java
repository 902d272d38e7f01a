/*
 * Parses a login reply into a list of Product objects. After the base parse reports success, each
 * element of the Product array becomes a Product that is parsed at once, so callers of getProducts
 * get filled-in entries.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ResponseLogin extends Response implements AbstractResponseLogin{

    /**
     * Stays null when the reply is not a success. A successful reply always gets a list, which may
     * be empty.
     */
    private List<Product> products;

    public ResponseLogin(String response) {
        super(response);
    }

    @Override
    public List<Product> getProducts() {
        return this.products;
    }

    @Override
    public AbstractResponse parse() {
        super.parse();

        if(isSuccess() == true) {
            products = new ArrayList<Product>();
            // One catch covers the whole loop. A missing Product key (a null array, which throws
            // NullPointerException), a value that is not an array, or an element that is not an
            // object all end the loop silently and keep the products added so far. Example: for
            // three elements where the second is a string, the list holds only the first product.
            try {
                JSONArray array = (JSONArray) getResultJSON().get(PRODUCT);

                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = (JSONObject)array.get(i);
                    Product product = new Product(object);
                    product.parse();

                    products.add(product);
                }
            }catch (Exception e){

            }
        }

        return this;
    }
}
