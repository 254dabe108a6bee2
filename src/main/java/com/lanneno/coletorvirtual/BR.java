/*
 * Integer constants that give each of five names a distinct id, with zero kept for _all.
 */
package com.lanneno.coletorvirtual;

public class BR {
  public static final int _all = 0;

  public static final int grupo = 1;

  public static final int item = 2;

  public static final int listener = 3;

  public static final int viewModel = 4;

  public static final int vm = 5;
}
