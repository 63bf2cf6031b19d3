package com.evrezo.platform;

/**
 * Ids of the bindable variables used by this app's layouts. They match DataBinderMapperImpl's
 * InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int listener = 1;

  public static final int viewmodel = 2;
}
