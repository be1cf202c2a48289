/*
 * Checks MobileCoreClient by what it makes the package's classes log under bi.TAG and by the
 * preferences, dialogs and intents it leaves behind. setUp resets the client's static initialized
 * and bannerAd fields so that init runs its full setup in every test. logs() drains ShadowLog, so
 * each assertion sees only calls made since the previous drain.
 */
package com.ironsource.mobilcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;

import com.ironsource.mobilcore.MobileCoreClient.BannerAdType;
import com.ironsource.mobilcore.MobileCoreClient.CoreLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MobileCoreClientTest
{
  private Activity activity;

  @Before
  public void setUp() throws Exception
  {
    // Each test starts as a new process would: nothing initialised, no banner built.
    for (String name : new String[] { "initialized", "bannerAd" })
    {
      Field field = MobileCoreClient.class.getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, name.equals("bannerAd") ? null : false);
    }
    // A plain Activity, taken through create, start and resume, hosts every call.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  private void init(CoreLevel level, BannerAdType adType, String adsPairIds, boolean enableFullScreen)
  {
    // Distinct values let the logs tie each argument to its use: "unit" is the banner unit, 3 is
    // the option in the start and full-screen logs, and "source" with 0.1 is the first full-screen
    // source.
    MobileCoreClient.init(activity, null, false, adType, "unit", 0.5, 1, 2, level, 3, false, 0, false, 0, adsPairIds, 0.5, null, enableFullScreen, "source", 0.1, null, 0, null, 0);
  }

  private static String logs()
  {
    StringBuilder logs = new StringBuilder();
    // Only entries under bi.TAG count, and every logging class here writes under it.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(bi.TAG))
      logs.append(item.msg).append('\n');
    // Clearing makes each call return only what was logged since the previous one, so tests call
    // logs() just to discard setup output.
    ShadowLog.clear();
    return logs.toString();
  }

  private boolean rateUsStored()
  {
    // Init at ADS stores rateus_promotion as true, while at PROMOTION it stays false.
    return activity.getSharedPreferences("APP_PROMOTION_PREF", Activity.MODE_PRIVATE).getBoolean("rateus_promotion", false);
  }

  @Test
  public void initClearsCookiesAndSetsUpOnceAProcess()
  {
    // A cookie set before init must be gone after it.
    CookieManager.getInstance().setCookie("http://localhost/", "a=b");
    // "x|y" is split at the bar into the two names logged with rate 0.5.
    init(CoreLevel.ADS, BannerAdType.ADMOB, "x|y", true);
    assertFalse(CookieManager.getInstance().hasCookies());
    assertTrue(rateUsStored());
    String logs = logs();
    assertTrue(logs.contains("banner set up: unit"));
    assertTrue(logs.contains("ads pair x y rate 0.5"));
    assertTrue(logs.contains("full screen set up, option 3: source 0.1"));
    // A second init in the same process only restarts ads with option 3; banner, pair and
    // full-screen setup are not repeated.
    init(CoreLevel.ADS, BannerAdType.ADMOB, "x|y", true);
    assertEquals("ads started, option 3\n", logs());
  }

  @Test
  public void aPairWithoutABarIsSkipped()
  {
    init(CoreLevel.ADS, BannerAdType.NONE, "xy", false);
    String logs = logs();
    assertFalse(logs.contains("ads pair"));
    assertTrue(logs.contains("ads started"));
  }

  @Test
  public void onlyPromotionIsLocked()
  {
    init(CoreLevel.FREE, BannerAdType.NONE, null, false);
    assertTrue(MobileCoreClient.hasUnlocked(activity));
    init(CoreLevel.ADS, BannerAdType.NONE, null, false);
    assertTrue(MobileCoreClient.hasUnlocked(activity));
    // Only PROMOTION reports locked, and hasPaid is also false then.
    init(CoreLevel.PROMOTION, BannerAdType.NONE, null, false);
    assertFalse(MobileCoreClient.hasUnlocked(activity) || MobileCoreClient.hasPaid(activity));
  }

  @Test
  public void bannerShowsHidesPausesAndResumesOnlyWhenEnabled()
  {
    // With the MM banner, the top flag follows the last showBannerAd call, so showing at top and
    // then at bottom flips it.
    init(CoreLevel.FREE, BannerAdType.MM, null, false);
    MobileCoreClient.showBannerAd(activity, true);
    assertTrue(MobileCoreClient.isBannerAdAtTop());
    MobileCoreClient.showBannerAd(activity, false);
    assertFalse(MobileCoreClient.isBannerAdAtTop());
    logs();
    MobileCoreClient.hideBannerAd(activity);
    MobileCoreClient.onPause(activity);
    MobileCoreClient.onResume(activity);
    // Hide, pause and resume each reach the banner, and nothing else is logged.
    assertEquals("banner hidden\nbanner paused\nbanner resumed\n", logs());
    // After a re-init with NONE, no banner call is made and isBannerAdAtTop is false, even though
    // a banner was built before.
    init(CoreLevel.FREE, BannerAdType.NONE, null, false);
    MobileCoreClient.showBannerAd(activity, true);
    assertFalse(MobileCoreClient.isBannerAdAtTop());
    assertEquals("", logs());
  }

  private void showFullScreenAdAndInteract()
  {
    MobileCoreClient.showFullScreenAd(activity);
    MobileCoreClient.onInteraction(activity);
    MobileCoreClient.onInteraction2(activity);
  }

  @Test
  public void fullScreenAdsFollowTheLevelAndTheFullScreenSwitch()
  {
    init(CoreLevel.ADS, BannerAdType.NONE, null, true);
    logs();
    showFullScreenAdAndInteract();
    // At ADS with full screen on, one show logs the ad and a cache call, and the two interaction
    // calls reach different loggers.
    assertEquals("full-screen ad\nfull screen cached\ninteraction\nfull screen interaction\n", logs());
    init(CoreLevel.FREE, BannerAdType.NONE, null, false);
    showFullScreenAdAndInteract();
    // After the FREE re-init with full screen off, all three calls stay silent.
    assertEquals("", logs());
  }

  @Test
  public void unlockPosterOpensAndClosesInPromotion()
  {
    init(CoreLevel.PROMOTION, BannerAdType.NONE, null, false);
    // At PROMOTION, init neither stores rateus_promotion nor opens a poster.
    assertFalse(rateUsStored() || MobileCoreClient.isInPromotion(activity));
    // No looper idle is needed: the poster is already open when the call returns on this thread.
    MobileCoreClient.showUnlockPoster(activity, 1, true);
    assertTrue(MobileCoreClient.isInPromotion(activity));
    MobileCoreClient.closePromotion(activity);
    assertFalse(MobileCoreClient.isInPromotion(activity));
  }

  @Test
  public void exitClosesAPromotionElseAsksAndYesFinishes()
  {
    init(CoreLevel.PROMOTION, BannerAdType.NONE, null, false);
    MobileCoreClient.showUnlockPoster(activity, 1, true);
    // With a poster open, Back only closes it and builds no exit dialog.
    MobileCoreClient.onExit(activity);
    assertFalse(MobileCoreClient.isInPromotion(activity));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    // With nothing open, Back asks first, and the positive button finishes the activity once the
    // main looper runs.
    MobileCoreClient.onExit(activity);
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void moreAppsOpensTheUrlMostlyShowsAnAdAtAdsAndIgnoresABadUrl()
  {
    init(CoreLevel.FREE, BannerAdType.NONE, null, false);
    MobileCoreClient.showMoreApps(activity, "market://search?q=fruit");
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(Uri.parse("market://search?q=fruit"), intent.getData());
    // A null URL starts nothing and does not throw.
    MobileCoreClient.showMoreApps(activity, null);
    assertNull(shadowOf(activity).getNextStartedActivity());
    init(CoreLevel.ADS, BannerAdType.NONE, null, false);
    logs();
    for (int i = 0; i < 200; i++)
      MobileCoreClient.showMoreApps(activity, "market://search?q=fruit");
    // Splitting counts the "full-screen ad" lines. The bounds of 121 to 189 ads out of 200 allow
    // for chance while ruling out never and always.
    int ads = logs().split("full-screen ad").length - 1;
    assertTrue(ads > 120 && ads < 190);
  }

  @Test
  public void iapRunsTheStoreOnTheUiThread() throws Exception
  {
    Thread caller = new Thread(() -> MobileCoreClient.showIAP(activity));
    caller.start();
    caller.join();
    assertEquals("", logs());
    // Nothing is logged until the looper idles, which shows the store is posted to the UI thread
    // rather than run on the caller.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(logs().contains("store not available"));
  }

  @Test
  public void sessionStartAndStopReachTheAds()
  {
    // Start and stop pass straight through to the session logs, in order, with no other output.
    MobileCoreClient.onStart(activity);
    MobileCoreClient.onStop(activity);
    assertEquals("session start\nsession stop\n", logs());
  }
}
