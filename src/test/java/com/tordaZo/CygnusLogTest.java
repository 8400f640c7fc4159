package com.tordaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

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

    static List<String> logged() {
        return ShadowLog.getLogsForTag("TordaZoSdk").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void removeDebugFile() {
        debugFile.delete();
    }

    @Test
    public void logsUnderTheTagOnlyWhileTheDebugFileExists() throws Exception {
        CygnusLog.d("hidden");
        assertTrue(logged().isEmpty());

        assertTrue(debugFile.getParentFile().isDirectory() || debugFile.getParentFile().mkdirs());
        assertTrue(debugFile.createNewFile());
        CygnusLog.e("shown");
        CygnusLog.i(null);
        assertEquals(List.of("shown"), logged());
    }

    @Test
    public void initLogsTheAdapterStatesAndTheManifestAppId() throws Exception {
        debugFile.getParentFile().mkdirs();
        debugFile.createNewFile();
        TordaZoManager.getInstance().init(RuntimeEnvironment.getApplication());
        idle();
        assertTrue(logged().contains("applicationId: ca-app-pub-3940256099942544~3347511713"));
        assertTrue(logged().contains("Key = com.google.ads.mediation.admob.AdMobAdapter, Value = READY"));
    }
}
