/*
 * Always answers unpaid.
 */
package com.ironsource.mobilcore;

import android.app.Activity;

/**
 * Stand-in for the SDK's billing: it always answers unpaid.
 */
class aY
{
  static aY a(Activity activity, MobileCoreClientCallBack callBack)
  {
    return new aY();
  }

  boolean a()
  {
    return false;
  }
}
