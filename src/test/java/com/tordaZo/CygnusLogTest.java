/*
 * Checks that CygnusLog writes under the TordaZoSdk tag only while the debug file exists, and that
 * init logs the manifest's application id and each adapter's state.
 */
package com.tordaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CygnusLogTest {

    @After
    public void removeDebugFile() {
        Events.debugFile().delete();
    }

    @Test
    public void logsUnderTheTagOnlyWhileTheDebugFileExists() throws Exception {
        CygnusLog.d("hidden");
        assertTrue(Events.logged().isEmpty());

        Events.createDebugFile();
        CygnusLog.e("shown");
        // A null message records nothing, so "shown" is the only entry.
        CygnusLog.i(null);
        assertEquals(List.of("shown"), Events.logged());
    }

    @Test
    public void initLogsTheAdapterStatesAndTheManifestAppId() throws Exception {
        Events.createDebugFile();
        TordaZoManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The adapter states only appear after idle, so init reports them from a callback on the
        // main looper.
        Events.idle();
        assertTrue(Events.logged().contains("applicationId: ca-app-pub-3940256099942544~3347511713"));
        assertTrue(Events.logged().contains("Key = com.google.ads.mediation.admob.AdMobAdapter, Value = READY"));
    }
}
