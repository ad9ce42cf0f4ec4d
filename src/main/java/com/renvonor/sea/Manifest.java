/*
 * Declares one permission name as a nested string constant for lookups.
 */
package com.renvonor.sea;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.renvonor.sea.openadsdk.permission.TT_PANGOLIN";
  }
}
