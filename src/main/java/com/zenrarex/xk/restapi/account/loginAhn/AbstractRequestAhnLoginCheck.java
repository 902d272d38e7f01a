/*
 * Key names and getters for the ID and password sent in a credential check.
 */
package com.zenrarex.xk.restapi.account.loginAhn;

public interface AbstractRequestAhnLoginCheck {
    String ID = "ID";
    String PASSWORD = "Password";

    String getID();
    String getPassword();
}
