/*
 * Declares the key under which a login reply lists its products and the getter for that list.
 */
package com.zenrarex.xk.restapi.account.login;

import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.List;

public interface AbstractResponseLogin extends AbstractResponse {
    public static final String PRODUCT = "Product"; // product list

    public abstract List<Product> getProducts();
}
