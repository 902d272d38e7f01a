/*
 * Abstract base for items that expose a URL and a description.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.model;

public abstract class Site {

    public abstract String getUrl();

    public abstract String getDescription();

}
