/*
 * Each test creates its own Events instances, so every list starts empty, while the static helpers
 * act on process-wide state: the main looper, external storage and ShadowLog.
 */
package com.tordaZo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Records every event a listener gets, in order, as text; onLoaded runs on onAdLoaded. Also the
 * tests' shared helpers for the looper, an activity and CygnusLog's debug file and output. */
class Events implements CygnusRewardedAdListener, CygnusSplashAdListener, CygnusSplashShowListener {

    final List<String> all = new ArrayList<>();
    /**
     * A no-op by default; tests set it to issue a show from inside the load callback, and it runs
     * after "loaded" is recorded, so load and show events keep their order.
     */
    Runnable onLoaded = () -> { };

    static void idle() {
        // Runs every task queued on the main looper; the tests' loads and shows only call back
        // once this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The file whose presence turns CygnusLog on. */
    static File debugFile() {
        return new File(Environment.getExternalStorageDirectory(), "dx.crt");
    }

    static void createDebugFile() throws Exception {
        debugFile().getParentFile().mkdirs();
        // createNewFile returns false when the file already exists, so this fails if an earlier
        // test left the file behind; that is why tests delete it in @After.
        assertTrue(debugFile().createNewFile());
    }

    static List<String> logged() {
        // Keeps only the messages under the library's tag, in the order they were logged.
        return ShadowLog.getLogsForTag("TordaZoSdk").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Override
    public void onAdClosed() {
        all.add("closed");
    }

    @Override
    public void onAdFailed(TordaZoError error) {
        all.add("failed " + error.getCode() + " " + error.getMessage());
    }

    @Override
    public void onAdOpened() {
        all.add("opened");
    }

    @Override
    public void onAdLoaded() {
        all.add("loaded");
        onLoaded.run();
    }

    @Override
    public void onAdClicked() {
        all.add("clicked");
    }

    @Override
    public void onAdImpression() {
        all.add("impression");
    }

    @Override
    public void onUserEarnedReward() {
        all.add("reward");
    }

    @Override
    public void onShowAdError(TordaZoError error) {
        all.add("show error " + error.getCode() + " " + error.getMessage());
    }

    @Override
    public void onShowAdComplete() {
        all.add("show complete");
    }
}
