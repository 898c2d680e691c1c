/*
 * Holds binding variable ids; only the catch-all id _all, zero, exists.
 */
package com.meldator.cleaning;

public class BR {
  public static final int _all = 0;
}
