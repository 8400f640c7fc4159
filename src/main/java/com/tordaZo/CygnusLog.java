/*
 * Writes messages to Android's log under one fixed tag, but only while the file DEBUG_FILE_NAME
 * exists in the root of external storage, and it drops null messages. Each call checks that file
 * again, so creating or deleting it turns logging on or off at runtime. Any exception during the
 * check counts as the file being absent.
 */
package com.tordaZo;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class CygnusLog {

    private static final String TAG = "TordaZoSdk";
    private static final String DEBUG_FILE_NAME="dx.crt";

    public static void e(String msg) {
        if (isDebugFlExist()){
            if (msg != null) {
                Log.e(TAG, msg);
            }
        }
    }

    public static void d(String msg) {
        if (isDebugFlExist()){
            if (msg != null) {
                Log.d(TAG, msg );
            }
        }
    }

    public static void i(String msg) {
        if (isDebugFlExist()){
            if (msg != null) {
                Log.i(TAG, msg);
            }
        }
    }

    public static boolean isDebugFlExist() {
        try {
            return new File(Environment.getExternalStorageDirectory(), DEBUG_FILE_NAME).exists();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
