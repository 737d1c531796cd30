/*
 * Overrides the splash hooks of CSMasterSplashActivity: it initializes InitImpl before the splash
 * shows. When the splash ends, it opens the game activity whose class name is read from SqConfig,
 * then closes itself.
 */
package com.dratalix.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lib.csmaster.sdk.CSMasterSplashActivity;
import com.dratalix.sdk.impl.InitImpl;
import com.dratalix.sdk.tools.SqConfig;

/**
 * 在此启动第三方闪屏， 结束时回调SplashFinish 打开游戏activity。 <p> 第三方统计结束调用finish()真正打开游戏界面</p>
 */
public class SqChannelSplashActivity extends CSMasterSplashActivity {

    @Override
    protected void onSplashBefore(Context context, Bundle savedInstanceState) {
        Log.d("DrataLix", "第三方闪屏start");
        // Initialization runs here, before the splash finishes and the game activity is started.
        InitImpl.init(context);
    }

    @Override
    protected void onSplashFinish() {
        // The launch target comes from the "game_launchActivity" config entry, not a fixed class,
        // and is resolved inside this app's own package.
        String name = SqConfig.instance(getApplicationContext())
                .getString("game_launchActivity");
        Log.d("DrataLix", "第三方闪屏finish--" + name);
        Intent intent = new Intent();
        intent.setClassName(getApplicationContext().getPackageName(), name);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing Back in the game does not
        // return to it.
        finish();

    }

}
