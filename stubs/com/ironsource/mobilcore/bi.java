/*
 * Logs every call under TAG and does nothing else; the package's other logging classes use this
 * tag too.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the SDK's ads service: it shows no ad and logs each call with what it was given.
 */
class bi
{
  static final String TAG = "MobileCore";

  static void a(boolean enabled, double rate)
  {
    Log.i(TAG, "ads option A " + enabled + " rate " + rate);
  }

  static void b(boolean enabled, double rate)
  {
    Log.i(TAG, "ads option B " + enabled + " rate " + rate);
  }

  static void a(String first, String second, double rate)
  {
    Log.i(TAG, "ads pair " + first + " " + second + " rate " + rate);
  }

  static void a(String extra)
  {
    Log.i(TAG, "ads extra " + extra);
  }

  static void b(String key)
  {
    Log.i(TAG, "ads key " + key);
  }

  static void a(Activity activity, int option)
  {
    Log.i(TAG, "ads started, option " + option);
  }

  static void a(Activity activity)
  {
    Log.i(TAG, "full-screen ad");
  }

  static void b(Activity activity)
  {
    Log.i(TAG, "interaction");
  }

  static void c(Activity activity)
  {
    Log.i(TAG, "session start");
  }

  static void d(Activity activity)
  {
    Log.i(TAG, "session stop");
  }
}
