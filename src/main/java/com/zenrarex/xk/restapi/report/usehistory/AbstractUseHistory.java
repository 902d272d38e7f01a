/*
 * One row of a use-history report, read from an Items element by UseHistory. Its count and average
 * keys are the upper-case COUNT and AVG, unlike the response-level Count key.
 */
package com.zenrarex.xk.restapi.report.usehistory;

public interface AbstractUseHistory {
    public static final String LABEL = "Label";
    public static final String UNIQUE = "Unique";
    public static final String COUNT = "COUNT";
    public static final String TIME = "Time";
    public static final String AVG = "AVG";

    public abstract String getLabel();
    public abstract String getUnique();
    public abstract String getCount();
    public abstract String getTime();
    public abstract String getAVG();
}
