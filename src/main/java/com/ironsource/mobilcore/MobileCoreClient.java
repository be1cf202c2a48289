/*
 * Static facade that dispatches an app's ad, promotion and purchase calls according to settings
 * fixed by init. init records the CoreLevel, banner type, full-screen flag and callback, builds a
 * banner for ADMOB or MM, and runs one-time setup guarded by the initialized flag. All other
 * methods read these static fields, so calls made before init see the defaults PROMOTION and NONE.
 * The lifecycle hooks forward to the banner or to bi, and onExit either closes an open promotion
 * or asks the user before finishing the activity.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

public class MobileCoreClient
{
  private static boolean initialized = false;
  private static CoreLevel coreLevel = CoreLevel.PROMOTION;
  private static BannerAdType bannerType = BannerAdType.NONE;
  static MobileCoreClientCallBack callback;
  private static boolean fullScreenEnabled = false;
  private static aZ bannerAd = null;
  private static bg bannerListener = new bS();
  private static cn promotionListener = new bT();

  public static void cacheFullScreenAd(Activity activity)
  {
    if (fullScreenEnabled)
      bn.c(activity);
  }

  public static void closePromotion(Activity activity)
  {
    if ((coreLevel == CoreLevel.PROMOTION) && (bY.a(activity).e()))
      bY.a(activity).e(activity);
  }

  public static boolean hasPaid(Activity activity)
  {
    return aY.a(activity, callback).a();
  }

  public static boolean hasUnlocked(Activity activity)
  {
    // FREE and ADS levels always count as unlocked; at PROMOTION the result depends on
    // bY.a(activity).d() or aY.a(activity, callback).a().
    return (coreLevel == CoreLevel.FREE) || (coreLevel == CoreLevel.ADS) || (bY.a(activity).d()) || (aY.a(activity, callback).a());
  }

  public static void hideBannerAd(Activity activity)
  {
    if ((bannerType.isEnabled()) && (bannerAd != null))
      bannerAd.a(activity);
  }

  public static void init(Activity activity, MobileCoreClientCallBack clientCallBack, boolean useBuiltInKey, BannerAdType adType, String bannerUnitId, double bannerRate, int bannerOption, int bannerLayout, CoreLevel level, int adsOption, boolean adsOptionA, double adsOptionARate, boolean adsOptionB, double adsOptionBRate, String adsPairIds, double adsPairRate, String adsExtra, boolean enableFullScreen, String fullScreenSource1, double fullScreenRate1, String fullScreenSource2, double fullScreenRate2, String fullScreenSource3, double fullScreenRate3)
  {
    // Cookies are cleared on every init call, not only the first.
    CookieSyncManager.createInstance(activity);
    CookieManager.getInstance().removeAllCookie();
    coreLevel = level;
    fullScreenEnabled = enableFullScreen;
    callback = clientCallBack;
    bannerType = adType;
    // A banner is built only once: after a first init with ADMOB, a later init with MM switches
    // bannerType to MM but keeps the first banner object.
    if (((bannerType == BannerAdType.ADMOB) || (bannerType == BannerAdType.MM)) && (bannerAd == null))
    {
      if (bannerType == BannerAdType.ADMOB)
        bannerAd = new bd();
      else
        bannerAd = new bh();
      bannerAd.a(activity, bannerLayout, bannerRate, bannerOption, bannerUnitId);
      bannerAd.a(bannerListener);
    }
    // At any level other than PROMOTION, the first init stores rateus_promotion = true in
    // APP_PROMOTION_PREF.
    if (coreLevel == CoreLevel.PROMOTION)
    {
      bY.a(activity).a(promotionListener);
    }
    else if (!initialized)
    {
      SharedPreferences.Editor editor = activity.getSharedPreferences("APP_PROMOTION_PREF", Activity.MODE_PRIVATE).edit();
      editor.putBoolean("rateus_promotion", true);
      editor.commit();
    }
    if (coreLevel == CoreLevel.ADS)
    {
      if (!initialized)
      {
        if (adsOptionB)
          bi.b(true, adsOptionBRate);
        // adsPairIds holds two ids separated by '|'
        if (adsPairIds != null)
        {
          try
          {
            // split takes a regex, so the '|' must be escaped; "x|y" gives "x" and "y", while a
            // value with no '|' throws on index 1 and the pair is skipped.
            bi.a(adsPairIds.split("\\|")[0], adsPairIds.split("\\|")[1], adsPairRate);
          }
          catch (Exception exception)
          {
          }
        }
        if (adsOptionA)
          bi.a(true, adsOptionARate);
        if (adsExtra != null)
          bi.a(adsExtra);
        if (useBuiltInKey)
          bi.b("YOUR_API_KEY");
      }
      // Runs on every init at ADS level, unlike the one-time settings above.
      bi.a(activity, adsOption);
    }
    if ((fullScreenEnabled) && (!initialized))
    {
      bn.a(activity, new WebView(activity), adsOption, fullScreenSource1, fullScreenRate1, fullScreenSource2, fullScreenRate2, fullScreenSource3, fullScreenRate3, null, -1.0D);
      bn.a(activity);
    }
    // Set last, so every one-time block above sees false during the first call.
    if (!initialized)
      initialized = true;
  }

  public static boolean isBannerAdAtTop()
  {
    // Reports false when no banner exists or the type is NONE.
    return (bannerType.isEnabled()) && (bannerAd != null) ? bannerAd.a() : false;
  }

  public static boolean isInPromotion(Activity activity)
  {
    try
    {
      if (coreLevel == CoreLevel.PROMOTION)
        return bY.a(activity).e();
    }
    catch (Exception exception)
    {
    }
    return false;
  }

  public static void loadFullScreenAd(Activity activity)
  {
    if (coreLevel == CoreLevel.ADS)
      bi.a(activity);
  }

  public static void onExit(final Activity activity)
  {
    // Back handling first closes an open promotion instead of showing the dialog.
    if (isInPromotion(activity))
    {
      closePromotion(activity);
      return;
    }
    new AlertDialog.Builder(activity).setTitle("Exit").setMessage("Are you sure to exit the game?").setNegativeButton("CANCEL", new DialogInterface.OnClickListener()
    {
      // The cancel button does nothing beyond dismissing the dialog.
      public void onClick(DialogInterface dialog, int which)
      {
      }
    }).setPositiveButton("YES", new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        activity.finish();
      }
    }).create().show();
  }

  public static void onInteraction(Activity activity)
  {
    if (coreLevel == CoreLevel.ADS)
      bi.b(activity);
  }

  public static void onInteraction2(Activity activity)
  {
    if (fullScreenEnabled)
      bn.b(activity);
  }

  public static void onPause(Activity activity)
  {
    if ((bannerType.isEnabled()) && (bannerAd != null))
      bannerAd.d();
  }

  public static void onResume(Activity activity)
  {
    if ((bannerType.isEnabled()) && (bannerAd != null))
      bannerAd.c();
  }

  public static void onStart(Activity activity)
  {
    bi.c(activity);
  }

  public static void onStop(Activity activity)
  {
    bi.d(activity);
  }

  public static void showBannerAd(Activity activity, boolean atTop)
  {
    if ((bannerType.isEnabled()) && (bannerAd != null))
      bannerAd.a(activity, atTop);
  }

  public static void showFullScreenAd(Activity activity)
  {
    // Loads, then caches; each step runs only if its own gate holds, the ADS level for loading and
    // enableFullScreen for caching.
    loadFullScreenAd(activity);
    cacheFullScreenAd(activity);
  }

  public static void showIAP(Activity activity)
  {
    // Posted to the UI thread so this method may be called from any thread.
    activity.runOnUiThread(new bX(activity));
  }

  public static void showMoreApps(Activity activity, String url)
  {
    // Math.random() is uniform in [0,1), so at ADS level about 80% of calls go to bi.a and the
    // rest open the URL; other levels always open it. A failure to start the view intent, such as
    // a malformed URL or no handling app, is ignored.
    if ((coreLevel == CoreLevel.ADS) && (Math.random() < 0.8D))
    {
      bi.a(activity);
    }
    else
    {
      try
      {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
      }
      catch (Exception exception)
      {
      }
    }
  }

  public static void showUnlockPoster(Activity activity, int option, boolean flag)
  {
    // Only the PROMOTION level shows the poster; other levels do nothing.
    if (coreLevel == CoreLevel.PROMOTION)
      activity.runOnUiThread(new bW(activity, option, flag));
  }

  public static enum BannerAdType
  {
    NONE,
    ADMOB,
    MM;

    public boolean isEnabled()
    {
      // NONE is the only type that turns off every banner call.
      return this != NONE;
    }
  }

  public static enum CoreLevel
  {
    FREE,
    PROMOTION,
    ADS
  }
}
