package com.zenrarex.xkeeperMobile_Ahnlab;

/** Manifest class of com.zenrarex.xkeeperMobile_Ahnlab.
  Use this class to access Manifest values.
*/
public final class Manifest {
  public static final class permission {
    /**
     * Permission name scoped to this app's package.
     */
    public static final String C2D_MESSAGE="com.zenrarex.xkeeperMobile_Ahnlab.permission.C2D_MESSAGE";
  }
}
