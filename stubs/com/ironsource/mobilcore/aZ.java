/*
 * Keeps only the top flag and the listener; every other call just logs.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the SDK's banner ad: it shows nothing and logs what it is asked.
 */
class aZ
{
  private boolean atTop = false;
  private bg listener;

  void a(Activity activity, int layout, double rate, int option, String unitId)
  {
    Log.i(bi.TAG, "banner set up: " + unitId + " layout " + layout + " option " + option + " rate " + rate);
  }

  void a(bg bannerListener)
  {
    listener = bannerListener;
  }

  void a(Activity activity, boolean top)
  {
    atTop = top;
    Log.i(bi.TAG, "banner shown at " + (top ? "top" : "bottom"));
  }

  void a(Activity activity)
  {
    Log.i(bi.TAG, "banner hidden");
  }

  boolean a()
  {
    return atTop;
  }

  void c()
  {
    Log.i(bi.TAG, "banner resumed");
  }

  void d()
  {
    Log.i(bi.TAG, "banner paused");
  }
}
