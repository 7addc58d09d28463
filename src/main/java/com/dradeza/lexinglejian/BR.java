package com.dradeza.lexinglejian;

/**
 * Variable ids of the data-binding layouts, as the bindings pass them to setVariable and
 * notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int lisenter = 1;

  public static final int listener = 2;
}
