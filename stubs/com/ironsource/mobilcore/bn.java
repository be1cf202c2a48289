/*
 * Logs each call under bi.TAG; setup logs only the first three sources.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

/**
 * Stand-in for the SDK's full-screen ads: it shows no ad and logs each call with what it was given.
 */
class bn
{
  static void a(Activity activity, WebView webView, int option, String source1, double rate1, String source2, double rate2, String source3, double rate3, String source4, double rate4)
  {
    Log.i(bi.TAG, "full screen set up, option " + option + ": " + source1 + " " + rate1 + ", " + source2 + " " + rate2 + ", " + source3 + " " + rate3);
  }

  static void a(Activity activity)
  {
    Log.i(bi.TAG, "full screen loaded");
  }

  static void b(Activity activity)
  {
    Log.i(bi.TAG, "full screen interaction");
  }

  static void c(Activity activity)
  {
    Log.i(bi.TAG, "full screen cached");
  }
}
