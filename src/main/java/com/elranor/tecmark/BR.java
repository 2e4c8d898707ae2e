/*
 * Bindable property ids; setVariable and convertBrIdToString match against advertisement.
 */
package com.elranor.tecmark;

public class BR {
  public static final int _all = 0;

  public static final int advertisement = 1;
}
