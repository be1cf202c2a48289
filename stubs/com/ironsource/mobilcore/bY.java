/*
 * One instance per process, made on first call; d is always false.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the SDK's promotion, one per process: it keeps whether an unlock poster is open
 * and never unlocks anything.
 */
class bY
{
  private static bY promotion;
  boolean posterOpen = false;
  private cn listener;

  static bY a(Activity activity)
  {
    if (promotion == null)
      promotion = new bY();
    return promotion;
  }

  void a(cn promotionListener)
  {
    listener = promotionListener;
  }

  boolean d()
  {
    return false;
  }

  boolean e()
  {
    return posterOpen;
  }

  void e(Activity activity)
  {
    posterOpen = false;
    Log.i(bi.TAG, "unlock poster closed");
  }
}
