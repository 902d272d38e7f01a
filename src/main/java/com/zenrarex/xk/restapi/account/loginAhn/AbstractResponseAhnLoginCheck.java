/*
 * Key name and getter for the ID read back from a credential check.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

public interface AbstractResponseAhnLoginCheck {
    String ID = "ID";

    String getID();
}
