/*
 * Exercises CygnusSplashAdManager's load, show and reload cycle with two recorders: events takes
 * the load and full-screen callbacks, and showEvents takes the outcome of each showAdIfAvailable
 * call. Every test builds a fresh manager, and loads complete only when Events.idle runs.
 */
package com.tordaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CygnusSplashAdManagerTest {

    private final Activity activity = Events.activity();
    private final Events events = new Events();
    private final Events showEvents = new Events();
    private final CygnusSplashAdManager splash = new CygnusSplashAdManager("ca-app-pub-1/201", events);

    @Test
    public void loadsShowsAndReloadsAfterDismissal() {
        splash.loadAd(activity);
        assertFalse(splash.isAdAvailable());
        Events.idle();
        assertTrue(splash.isAdAvailable());

        splash.showAdIfAvailable(activity, showEvents);
        // The manager counts as showing as soon as show is called and stops once the dismissal
        // runs on the looper; the dismissal also starts a new load, hence the second "loaded".
        assertTrue(splash.isShowingAd());
        Events.idle();
        assertFalse(splash.isShowingAd());
        assertEquals(List.of("loaded", "opened", "closed", "loaded"), events.all);
        assertEquals(List.of("show complete"), showEvents.all);
        assertTrue(splash.isAdAvailable());
    }

    @Test
    public void blankPosIdGives100001ToTheShowListenerAlone() {
        new CygnusSplashAdManager(" ", events).showAdIfAvailable(activity, showEvents);
        assertEquals(List.of("show error 100001 parameter is null"), showEvents.all);
        assertTrue(events.all.isEmpty());
    }

    @Test
    public void secondShowWhileShowingGives100002() {
        splash.loadAd(activity);
        Events.idle();
        splash.showAdIfAvailable(activity, showEvents);
        // The second call comes before idle while the first is still showing, and 100002 reaches
        // both listeners, unlike the blank-id case.
        splash.showAdIfAvailable(activity, showEvents);
        assertEquals(List.of("loaded", "failed 100002 The app open ad is already showing."), events.all);
        assertEquals(List.of("show error 100002 The app open ad is already showing."), showEvents.all);
    }

    @Test
    public void showWhenNotReadyGives100003AndStartsALoad() {
        // Showing before any load reports 100003 to the show listener at once; the load listener
        // gets the same error, and the load this show starts completes on idle.
        splash.showAdIfAvailable(activity, showEvents);
        assertEquals(List.of("show error 100003 The app open ad is not ready yet."), showEvents.all);
        Events.idle();
        assertEquals(List.of("failed 100003 The app open ad is not ready yet.", "loaded"), events.all);
        assertTrue(splash.isAdAvailable());
    }

    @Test
    public void failedShowDropsTheAdAndReloads() {
        splash.loadAd(activity);
        Events.idle();
        // A finishing activity makes the SDK's show fail with code 4; the manager then drops the
        // ad and loads again.
        activity.finish();
        splash.showAdIfAvailable(activity, showEvents);
        Events.idle();
        assertFalse(splash.isShowingAd());
        assertEquals(List.of("loaded", "failed 4 The activity is finishing", "loaded"), events.all);
        assertEquals(List.of("show error 4 The activity is finishing"), showEvents.all);
    }

    @Test
    public void failedLoadIsForwarded() {
        new CygnusSplashAdManager("bad", events).loadAd(activity);
        Events.idle();
        assertEquals(List.of("failed 1 Invalid ad unit id: bad"), events.all);
    }
}
