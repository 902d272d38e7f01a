/*
 * Names the two JSON keys for login credentials and the getters that supply them.
 */
package com.zenrarex.xk.restapi.account.login;

public interface AbstractRequestLogin {
    public static final String ID = "ID"; // account login id
    public static final String PASSWORD = "Password"; // account password

    public abstract String getID();
    public abstract String getPassword();
}
