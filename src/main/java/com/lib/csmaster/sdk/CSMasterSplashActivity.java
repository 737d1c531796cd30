/*
 * Abstract splash screen: onCreate runs the subclass's onSplashBefore at once, then posts
 * onSplashFinish to the main looper SPLASH_TIME later.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * 闪屏基类：onSplashBefore 之后显示闪屏一段时间，再回调 onSplashFinish
 */
public abstract class CSMasterSplashActivity extends Activity {

    /**
     * 闪屏显示时间（毫秒）
     */
    public static final long SPLASH_TIME = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSplashBefore(this, savedInstanceState);
        // The finish is posted to the main looper, so a test must advance that looper past
        // SPLASH_TIME (2000 ms) before onSplashFinish runs.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                onSplashFinish();
            }
        }, SPLASH_TIME);
    }

    protected abstract void onSplashBefore(Context context, Bundle savedInstanceState);

    protected abstract void onSplashFinish();
}
