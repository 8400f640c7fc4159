/*
 * Drives TordaZoManager's full-screen and native calls with two Events recorders, one given to the
 * load call and one to the show call, to pin down which listener each callback reaches. Most shows
 * are issued from the load listener's onLoaded hook, so they run inside the loaded callback while
 * the looper drains. The manager is one shared singleton, so each test uses its own unit id, and
 * debug mode is switched off after every test.
 */
package com.tordaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The full-screen and native jobs, debug mode, and the parameter checks they share. */
@RunWith(RobolectricTestRunner.class)
public class TordaZoManagerTest {

    private final TordaZoManager manager = TordaZoManager.getInstance();
    private final Activity activity = Events.activity();
    private final Events loadEvents = new Events();
    private final Events showEvents = new Events();

    @After
    public void debugOff() {
        // setDebug persists on the singleton, so leaving it on would swap later tests' ids for the
        // test ids.
        manager.setDebug(false);
    }

    @Test
    public void interstitialShowsFromOnAdLoadedOnce() {
        String id = "ca-app-pub-1/101";
        loadEvents.onLoaded = () -> {
            // The manager must store the ad before it calls onAdLoaded, or this readiness check
            // fails.
            assertTrue(manager.isInterstitialAdReady(id));
            manager.showInterstitialAd(activity, id, showEvents);
        };
        manager.loadInterstitialAd(activity, id, loadEvents);
        // Not ready yet, because the load only completes when the looper runs.
        assertFalse(manager.isInterstitialAdReady(id));
        Events.idle();
        assertEquals(List.of("loaded"), loadEvents.all);
        // For interstitials every full-screen event goes to the show listener, and the load
        // listener sees only "loaded".
        assertEquals(List.of("opened", "impression", "closed"), showEvents.all);

        manager.showInterstitialAd(activity, id, showEvents);
        // Index 3 follows the first show's three events; a shown interstitial is no longer ready,
        // so the second show fails with 100003 at once, without idle.
        assertEquals("failed 100003 InterstitialAd is not ready", showEvents.all.get(3));
    }

    @Test
    public void rewardedEventsReachTheLoadListenerAndTheRewardTheShowListener() {
        String id = "ca-app-pub-1/102";
        loadEvents.onLoaded = () -> manager.showRewardedAd(activity, id, showEvents);
        manager.loadRewardedAd(activity, id, loadEvents);
        Events.idle();
        // Rewarded ads route the other way: full-screen events reach the load listener, only the
        // reward reaches the show listener, and the ad is not ready once shown.
        assertEquals(List.of("loaded", "opened", "impression", "closed"), loadEvents.all);
        assertEquals(List.of("reward"), showEvents.all);
        assertFalse(manager.isRewardedAdReady(id));
    }

    @Test
    public void rewardedFailedShowReachesTheLoadListenerWithItsCodeAndMessage() {
        String id = "ca-app-pub-1/103";
        manager.loadRewardedAd(activity, id, loadEvents);
        Events.idle();
        activity.finish();
        manager.showRewardedAd(activity, id, showEvents);
        Events.idle();
        // The show failure from the finishing activity (code 4) reaches the load listener as
        // onAdFailed with the SDK's code and message, and the show listener hears nothing.
        assertEquals(List.of("loaded", "failed 4 The activity is finishing"), loadEvents.all);
        assertTrue(showEvents.all.isEmpty());
    }

    @Test
    public void rewardedInterstitialShowsFromOnAdLoadedWithItsReward() {
        String id = "ca-app-pub-1/104";
        loadEvents.onLoaded = () -> manager.showRewardInterstitialAd(activity, id, showEvents);
        manager.loadRewardInterstitialAd(activity, id, loadEvents);
        Events.idle();
        assertEquals(List.of("loaded"), loadEvents.all);
        // Like interstitials, everything goes to the show listener, and the reward arrives before
        // closed.
        assertEquals(List.of("opened", "impression", "reward", "closed"), showEvents.all);
        assertFalse(manager.isRewardInterstitialAdReady(id));
    }

    @Test
    public void nativeAdFillsTheLayoutWithTheLargeOrSmallTemplate() {
        String id = "ca-app-pub-1/105";
        FrameLayout large = new FrameLayout(activity);
        FrameLayout small = new FrameLayout(activity);
        // The same id is shown in two layouts; each call does its own load, giving two "loaded"
        // events.
        manager.showNativeAd(activity, id, large, true, loadEvents);
        manager.showNativeAd(activity, id, small, false, loadEvents);
        Events.idle();
        assertEquals(List.of("loaded", "loaded"), loadEvents.all);
        TemplateView largeView = (TemplateView) large.getChildAt(0);
        TemplateView smallView = (TemplateView) small.getChildAt(0);
        assertEquals("Native ad " + id, ((TextView) largeView.findViewById(R.id.headline)).getText().toString());
        assertEquals("Native ad " + id, ((TextView) smallView.findViewById(R.id.headline)).getText().toString());
        // Both layouts get the same headline, and only the minimum height tells the large template
        // from the small one.
        assertTrue(largeView.getMinimumHeight() > smallView.getMinimumHeight());
    }

    @Test
    public void debugModeUsesTheTestIdOfEachKind() {
        FrameLayout bannerLayout = new FrameLayout(activity);
        FrameLayout nativeLayout = new FrameLayout(activity);
        // With debug on, the "x" passed to every kind is replaced by that kind's test id, so the
        // banner's unit id below equals CygnusConfig.banner_id.
        manager.setDebug(true);
        manager.loadInterstitialAd(activity, "x", loadEvents);
        manager.loadRewardedAd(activity, "x", loadEvents);
        manager.loadRewardInterstitialAd(activity, "x", loadEvents);
        manager.showBannerAd(activity, bannerLayout, "x", CygnusBannerSize.BANNER, loadEvents);
        manager.showNativeAd(activity, "x", nativeLayout, false, loadEvents);
        new CygnusSplashAdManager("x", loadEvents).loadAd(activity);
        Events.idle();
        // Seven events: "loaded" for each of the three full-screen ads, "loaded" and "impression"
        // for the banner, then "loaded" for the native ad and for the splash.
        assertEquals(List.of("loaded", "loaded", "loaded", "loaded", "impression", "loaded", "loaded"), loadEvents.all);
        assertEquals(CygnusConfig.banner_id, ((AdView) bannerLayout.getChildAt(0)).getAdUnitId());
        assertEquals("Native ad " + CygnusConfig.native_id,
                ((TextView) nativeLayout.findViewById(R.id.headline)).getText().toString());

        // With debug off, the ads are found under the test ids, so they were stored under those
        // ids and not under "x".
        manager.setDebug(false);
        assertTrue(manager.isInterstitialAdReady(CygnusConfig.interstitial_id));
        assertTrue(manager.isRewardedAdReady(CygnusConfig.reward_id));
        assertTrue(manager.isRewardInterstitialAdReady(CygnusConfig.interstitial_reward_id));

        // The "y" ids also map to the test ids and find the stored ads; the rewarded show adds
        // only "reward" here, because its other events go to the load listener given at load time.
        manager.setDebug(true);
        manager.showInterstitialAd(activity, "y", showEvents);
        manager.showRewardedAd(activity, "y", showEvents);
        manager.showRewardInterstitialAd(activity, "y", showEvents);
        Events.idle();
        assertEquals(List.of("opened", "impression", "closed", "reward", "opened", "impression", "reward", "closed"),
                showEvents.all);
    }

    @Test
    public void blankIdOrMissingActivityGives100001() {
        // A blank or empty id on loads and a null activity on shows each fail the shared parameter
        // check.
        manager.loadInterstitialAd(activity, " ", loadEvents);
        manager.showInterstitialAd(null, "ca-app-pub-1/106", loadEvents);
        manager.loadRewardedAd(activity, "", loadEvents);
        manager.showRewardedAd(null, "ca-app-pub-1/106", loadEvents);
        manager.loadRewardInterstitialAd(activity, "", loadEvents);
        manager.showRewardInterstitialAd(null, "ca-app-pub-1/106", loadEvents);
        manager.showNativeAd(activity, "", new FrameLayout(activity), true, loadEvents);
        Events.idle();
        // Seven calls give seven 100001 failures, and none of them reaches the SDK.
        assertEquals(7, loadEvents.all.size());
        assertTrue(loadEvents.all.stream().allMatch("failed 100001 parameter is null"::equals));
    }

    @Test
    public void failedLoadIsForwardedAndLeavesTheAdNotReady() {
        manager.loadInterstitialAd(activity, "bad", loadEvents);
        manager.loadRewardedAd(activity, "bad", loadEvents);
        manager.loadRewardInterstitialAd(activity, "bad", loadEvents);
        manager.showNativeAd(activity, "bad", new FrameLayout(activity), true, loadEvents);
        Events.idle();
        assertEquals(4, loadEvents.all.size());
        assertTrue(loadEvents.all.stream().allMatch("failed 1 Invalid ad unit id: bad"::equals));

        manager.showInterstitialAd(activity, "bad", showEvents);
        manager.showRewardedAd(activity, "bad", showEvents);
        manager.showRewardInterstitialAd(activity, "bad", showEvents);
        // Each kind reports 100003 with its own message, matched exactly, so the failed loads left
        // nothing ready.
        assertEquals(List.of("failed 100003 InterstitialAd is not ready", "failed 100003 rewardedAd  is not ready",
                "failed 100003 RewardInterstitialAd is not ready"), showEvents.all);
    }
}
