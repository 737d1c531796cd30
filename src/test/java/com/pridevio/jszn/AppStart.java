/*
 * A console walkthrough rather than an assertion test. It runs the splash to its end, builds the
 * activity class named in the splash's intent, then plays login, pay and quit once against the Mi
 * stub. Each outcome is printed through print.
 */
package com.pridevio.jszn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterCpUserInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.dratalix.sdk.SqChannelSplashActivity;
import com.lib.csmaster.sdk.CSMasterSDK;
import com.lib.csmaster.sdk.CSMasterSplashActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.time.Duration;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part (launcher, splash, the game activity it asks for), then plays the
 * game's calls once and prints each result. Run with mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SqChannelSplashActivity.class).setup().get();
        // Idling exactly SPLASH_TIME is enough, because the splash's post becomes due at that
        // moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CSMasterSplashActivity.SPLASH_TIME));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + "; started " + intent.getComponent().getClassName());
        // The game class is loaded by the name the splash asked for, so whatever target the splash
        // chooses is the one built. This unchecked cast is why start suppresses the warning.
        Class<? extends Activity> gameClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Passing the intent gives the built activity the same extras and flags the splash set.
        Activity game = Robolectric.buildActivity(gameClass, intent).setup().get();

        CSMasterSDK sdk = CSMasterSDK.getInstance();
        sdk.initGameActivity(game);
        // The next Mi login answers code 0 with this account. The looper idle after login lets
        // that finish before pay starts.
        MiCommplatform.getInstance().setNextLogin(0, new MiAccountInfo("10086", "session-10086", "玩家一"));
        sdk.login(game, print("login", (CSMasterGotUserInfo info) -> "uid " + info.getUid() + ", name " + info.getUserName()));
        shadowOf(Looper.getMainLooper()).idle();

        CSMasterCpUserInfo role = new CSMasterCpUserInfo("1001", "勇者", "10", "1", "100");
        // No pay code is set here, so the Mi stub answers with the code it holds, which is -18003
        // unless something set another.
        sdk.doPayBySDK(game, new CSMasterCpPayInfo("6", "一区", role), print("pay", (Bundle b) -> "order " + b.getString("key_order_id")));

        // 10001 is the exit answer that CSMasterSDKTest expects to end in quit.
        MiCommplatform.getInstance().setExitAnswer(10001);
        sdk.quit(game, new CSMasterQuitCallBack() {
            @Override
            public void quit() {
                System.out.println("quit: confirmed");
            }

            @Override
            public void cancel() {
                System.out.println("quit: cancelled");
            }
        });
    }

    /**
     * Turns a formatter into a callback. Success prints the formatted value and failure prints the
     * code and message. describe is applied only on success, so it never sees an error.
     */
    private static <T> CSMasterCallBack<T> print(String call, Function<T, String> describe) {
        return new CSMasterCallBack<T>() {
            @Override
            public void onSuccess(T t) {
                System.out.println(call + ": success, " + describe.apply(t));
            }

            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                System.out.println(call + ": failed " + errorInfo.getCode() + " " + errorInfo.getMsg());
            }
        };
    }
}
