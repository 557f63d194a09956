/*
 * Exposes the app's custom C2D_MESSAGE permission name as a compile-time constant.
 */
package com.aldelix.isagredo.hemavlayers.presentation;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.aldelix.isagredo.hemavlayers.presentation.permission.C2D_MESSAGE";
  }
}
