package com.tordaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CygnusLogTest {

    private final File debugFile = new File(Environment.getExternalStorageDirectory(), "dx.crt");

    private List<String> logged() {
        return ShadowLog.getLogsForTag("TordaZoSdk").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private void createDebugFile() throws Exception {
        debugFile.getParentFile().mkdirs();
        assertTrue(debugFile.createNewFile());
    }

    @After
    public void removeDebugFile() {
        debugFile.delete();
    }

    @Test
    public void logsUnderTheTagOnlyWhileTheDebugFileExists() throws Exception {
        CygnusLog.d("hidden");
        assertTrue(logged().isEmpty());

        createDebugFile();
        CygnusLog.e("shown");
        CygnusLog.i(null);
        assertEquals(List.of("shown"), logged());
    }

    @Test
    public void initLogsTheAdapterStatesAndTheManifestAppId() throws Exception {
        createDebugFile();
        TordaZoManager.getInstance().init(RuntimeEnvironment.getApplication());
        Events.idle();
        assertTrue(logged().contains("applicationId: ca-app-pub-3940256099942544~3347511713"));
        assertTrue(logged().contains("Key = com.google.ads.mediation.admob.AdMobAdapter, Value = READY"));
    }
}
