package me.tatarka.bindingcollectionadapter2;

/**
 * Data binding variable ids of bindingcollectionadapter, the same as the app's.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 2;

  public static final int listener = 3;
}
