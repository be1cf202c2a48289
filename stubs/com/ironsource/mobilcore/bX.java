/*
 * Running it only logs that the store is unavailable.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the SDK's in-app store: it logs that the store is not available; nothing is bought.
 */
class bX implements Runnable
{
  private final Activity activity;

  bX(Activity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    Log.i(bi.TAG, "store not available for " + activity.getLocalClassName());
  }
}
