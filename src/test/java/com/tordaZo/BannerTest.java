/*
 * Drives TordaZoManager's banner calls and reads back the AdView placed in the layout, along with
 * the events an Events listener records. Loads finish only when Events.idle drains the main
 * looper, so checks on the view come before it and checks on events come after. The destroy test
 * turns CygnusLog on through the debug file, and the @After step deletes that file so later tests
 * log nothing.
 */
package com.tordaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private final TordaZoManager manager = TordaZoManager.getInstance();
    private final Activity activity = Events.activity();
    private final FrameLayout layout = new FrameLayout(activity);
    private final Events events = new Events();

    @After
    public void removeDebugFile() {
        Events.debugFile().delete();
    }

    /**
     * Asserting exactly one child means each show must replace the layout's previous banner rather
     * than add one beside it; the size loop relies on this.
     */
    private AdView shown() {
        assertEquals(1, layout.getChildCount());
        return (AdView) layout.getChildAt(0);
    }

    @Test
    public void showsABannerOfEachSizeInTheLayout() {
        // Indexed by ordinal, so the four fixed sizes must be the enum's first four constants in
        // this order, with ADAPTIVE last; if ADAPTIVE came first, BANNER would have ordinal 1 and
        // would be matched against LARGE_BANNER.
        AdSize[] expected = {AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE, AdSize.SMART_BANNER};
        for (CygnusBannerSize size : CygnusBannerSize.values()) {
            manager.showBannerAd(activity, layout, CygnusConfig.banner_id, size, events);
            if (size == CygnusBannerSize.ADAPTIVE) {
                // The adaptive banner spans the screen width in dp; for example, 720 px at density
                // 2.0 gives 360 dp.
                float density = activity.getResources().getDisplayMetrics().density;
                int widthDp = (int) (activity.getResources().getDisplayMetrics().widthPixels / density);
                assertEquals(widthDp, shown().getAdSize().getWidth());
            } else {
                assertSame(expected[size.ordinal()], shown().getAdSize());
            }
        }
        Events.idle();
        assertEquals(List.of("loaded", "impression"), events.all.subList(0, 2));
        // Five sizes, each yielding loaded and impression, make 10 events, so even the banners
        // replaced in the layout still report their loads.
        assertEquals(10, events.all.size());
    }

    @Test
    public void collapsibleBannerAsksForTopOrBottom() {
        manager.showCollapsibleBannerAd(activity, layout, CygnusConfig.banner_id, true, CygnusBannerSize.BANNER, events);
        assertSame(AdSize.BANNER, shown().getAdSize());
        // The collapsible position travels as the "collapsible" string in the AdMobAdapter network
        // extras of the banner's request.
        assertEquals("top", shown().getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("collapsible"));

        manager.showCollapsibleBannerAd(activity, layout, CygnusConfig.banner_id, false, CygnusBannerSize.LARGE_BANNER, events);
        assertSame(AdSize.LARGE_BANNER, shown().getAdSize());
        assertEquals("bottom", shown().getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("collapsible"));
        Events.idle();
        assertEquals(List.of("loaded", "impression", "loaded", "impression"), events.all);
    }

    @Test
    public void destroyedBannerGetsNoEventsAndLeavesTheMap() throws Exception {
        Events.createDebugFile();
        // Each destroy runs before idle, so the load callback finds an already destroyed banner;
        // the test expects no event at all.
        manager.showBannerAd(activity, layout, "ca-app-pub-1/22", CygnusBannerSize.BANNER, events);
        manager.destroyBannerAd("ca-app-pub-1/22");
        manager.showBannerAd(activity, layout, "ca-app-pub-1/23", CygnusBannerSize.BANNER, events);
        manager.destroyBannerAd("ca-app-pub-1/23");
        Events.idle();
        assertTrue(events.all.isEmpty());
        // The first two logged map sizes must match, so the map has to be back at its earlier size
        // after a show and destroy pair.
        List<String> sizes = Events.logged().stream().filter(msg -> msg.startsWith("bannerAdMap.size:")).collect(Collectors.toList());
        assertEquals(sizes.get(0), sizes.get(1));
    }

    @Test
    public void blankIdAndFailedLoadReachTheListener() {
        // A blank id fails the check with 100001 at once and adds no view, while a malformed id
        // gets a view and fails only during the looper-run load with the SDK's code 1, which is
        // why 100001 comes first.
        manager.showBannerAd(activity, layout, " ", CygnusBannerSize.BANNER, events);
        assertEquals(0, layout.getChildCount());
        manager.showCollapsibleBannerAd(activity, layout, "bad-id", true, CygnusBannerSize.BANNER, events);
        Events.idle();
        assertEquals(List.of("failed 100001 parameter is null", "failed 1 Invalid ad unit id: bad-id"), events.all);
    }
}
