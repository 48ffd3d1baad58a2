/*
 * Holds the name of the app's push-receive permission as a constant.
 */
package com.zaltemex.work;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.zaltemex.work.permission.MIPUSH_RECEIVE";
  }
}
