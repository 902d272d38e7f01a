/*
 * Key name and getter for the single ID sent in a login request.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

public interface AbstractRequestLogin {
    String ID = "ID";

    String getID();
}
