/*
 * Robolectric tests of the channel splash. After the delay it must start the game activity in a
 * new task and finish itself. GameInfo must read the role data the game stored, or fall back to
 * defaults when nothing is stored.
 */
package com.dratalix.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.dratalix.sdk.bean.GameInfo;
import com.lib.csmaster.sdk.CSMasterSplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqChannelSplashActivityTest {

    @Test
    public void splashStaysUpThenStartsGameActivityInNewTaskAndFinishes() {
        // setup() drives the activity through create and resume, so onCreate has already posted
        // the delayed finish.
        Activity splash = Robolectric.buildActivity(SqChannelSplashActivity.class).setup().get();
        // At half of SPLASH_TIME (1000 ms) the post is not yet due, so nothing may have been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CSMasterSplashActivity.SPLASH_TIME / 2));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // A further full SPLASH_TIME brings the clock to 3000 ms, past the 2000 ms post;
        // getNextStartedActivity also removes the intent from the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CSMasterSplashActivity.SPLASH_TIME));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.unity3d.player.UnityPlayerActivity", intent.getComponent().getClassName());
        assertEquals("com.pridevio.jszn", intent.getComponent().getPackageName());
        // NEW_TASK is tested as a single bit because other flags may be set alongside it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameInfoReadsWhatTheGameStoredOrDefaults() {
        // The splash is built before any GameInfo call; with nothing stored, role id reads "0",
        // party name reads "无" and every action flag is false.
        Activity splash = Robolectric.buildActivity(SqChannelSplashActivity.class).setup().get();
        assertEquals("0", GameInfo.getRoleId());
        assertEquals("无", GameInfo.getPartyName());
        assertFalse(GameInfo.isCreatRole() || GameInfo.isEnterServer() || GameInfo.isLevelUp());

        // The game (Unity's PlayerPrefs) writes to the prefs named after the package; each value here is its key.
        String[] keys = {"roleId", "roleName", "roleLevel", "zoneId", "zoneName", "vip", "partyName", "balance"};
        // Storing each key as its own value lets the keys array serve as both input and expected
        // getter results.
        SharedPreferences.Editor editor = splash.getSharedPreferences("com.pridevio.jszn", Context.MODE_PRIVATE).edit();
        for (String key : keys) {
            editor.putString(key, key);
        }
        // This commit also writes the eight puts above. With _id set to "enterServer", the test
        // expects isEnterServer alone to be true.
        editor.putString("_id", "enterServer").commit();
        // The getter order must match the keys order, since assertArrayEquals compares by
        // position.
        assertArrayEquals(keys, new String[]{GameInfo.getRoleId(), GameInfo.getRoleName(), GameInfo.getRoleLevel(),
                GameInfo.getZoneId(), GameInfo.getZoneName(), GameInfo.getVip(), GameInfo.getPartyName(), GameInfo.getBalance()});
        assertTrue(GameInfo.isEnterServer());
        assertFalse(GameInfo.isCreatRole() || GameInfo.isLevelUp());
    }
}
