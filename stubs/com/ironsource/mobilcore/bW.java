/*
 * Running it marks the shared promotion's poster open and then logs.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the SDK's unlock poster: running it marks the poster open and logs what it was given.
 */
class bW implements Runnable
{
  private final Activity activity;
  private final int option;
  private final boolean flag;

  bW(Activity activity, int option, boolean flag)
  {
    this.activity = activity;
    this.option = option;
    this.flag = flag;
  }

  public void run()
  {
    bY.a(activity).posterOpen = true;
    Log.i(bi.TAG, "unlock poster open, option " + option + " " + flag);
  }
}
