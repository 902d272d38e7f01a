/*
 * Names the JSON array key under which a login reply lists its products, and exposes those entries
 * as parsed Product objects.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.List;

public interface AbstractResponseLogin extends AbstractResponse {
    String PRODUCT = "Product";

    List<Product> getProducts();
}
