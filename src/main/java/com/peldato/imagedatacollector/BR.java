/*
 * Integer identifiers for data-binding properties: `_all` is 0 and `viewState` is 1.
 */
package com.peldato.imagedatacollector;

public class BR {
  public static final int _all = 0;

  public static final int viewState = 1;
}
