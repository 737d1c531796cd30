/* Replacement for the master game SDK's logger, on android.util.Log. */
package com.cs.master.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "libMaster";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
