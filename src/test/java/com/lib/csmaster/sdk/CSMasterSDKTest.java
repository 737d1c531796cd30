/*
 * Robolectric tests of the master SDK on its Mi channel. Each test sets the Mi stub's next answer,
 * calls one public SDK method, and checks what reached a recording callback, the game activity or
 * the libMaster log. The Mi stub keeps whatever answer was last set, so each test sets the code it
 * relies on before calling. startGame binds a fresh game activity to the SDK before every test.
 */
package com.lib.csmaster.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterCpUserInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CSMasterSDKTest {

    private final CSMasterSDK sdk = CSMasterSDK.getInstance();
    /**
     * mi is the stub's single static instance; its login, pay and exit answers stay as last set.
     */
    private final MiCommplatform mi = MiCommplatform.getInstance();
    private Activity game;

    /** Records what a callback was given; code stays null until onFailed. */
    private static class Result<T> implements CSMasterCallBack<T> {
        /**
         * called tells "no answer at all" apart from a success with a null value, which the -18006
         * cases depend on.
         */
        boolean called;
        T value;
        Integer code;

        @Override
        public void onSuccess(T t) {
            called = true;
            value = t;
        }

        @Override
        public void onFailed(CSMasterErrorInfo errorInfo) {
            called = true;
            code = errorInfo.getCode();
        }
    }

    @Before
    public void startGame() {
        // loginGivesMasterUserInfoAndShowsFloatView later looks for the float view in this
        // activity's content view.
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        sdk.initGameActivity(game);
    }

    private Result<CSMasterGotUserInfo> login(int miCode, MiAccountInfo account) {
        mi.setNextLogin(miCode, account);
        Result<CSMasterGotUserInfo> result = new Result<>();
        sdk.login(game, result);
        // Runs whatever login posted to the main looper before the callback is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private Result<Bundle> pay(int miCode, String amount) {
        mi.setPayCode(miCode);
        Result<Bundle> result = new Result<>();
        // In constructor order the values are roleId, roleName, gameLevel, vipLevel and balance.
        // The pay test expects them in Mi's extra info under roleId, roleName, lv, vip and
        // balance.
        CSMasterCpUserInfo role = new CSMasterCpUserInfo("1001", "勇者", "10", "1", "100");
        // Unlike login, pay is not followed by a looper idle, so the pay tests expect the callback
        // to have run within doPayBySDK.
        sdk.doPayBySDK(game, new CSMasterCpPayInfo(amount, "一区", role), result);
        return result;
    }

    @Test
    public void appStartInitialisesMiFromSdkProperties() {
        MiAppInfo appInfo = mi.getAppInfo();
        // These values are expected from the test assets' sdk.properties, which are read when the
        // test application starts.
        assertEquals("2882303761500000000", appInfo.getAppId());
        assertEquals("5810000000000", appInfo.getAppKey());

        // Without sdk.properties the app logs it and leaves Mi as it was.
        new CSMasterApplication() {
            {
                // The wrapper swaps in the system AssetManager, which has no sdk.properties, so
                // opening the file fails the same way a missing file would.
                attachBaseContext(new ContextWrapper(RuntimeEnvironment.getApplication()) {
                    @Override
                    public AssetManager getAssets() {
                        return Resources.getSystem().getAssets();
                    }
                });
            }
        }.onCreate();
        assertTrue(ShadowLog.getLogsForTag("libMaster").stream().anyMatch(l -> l.msg.equals("缺少sdk.properties文件")));
        // assertSame shows Mi was not re-initialised: the MiAppInfo from the real start is still
        // the same object.
        assertSame(appInfo, mi.getAppInfo());
    }

    @Test
    public void loginGivesMasterUserInfoAndShowsFloatView() {
        Result<CSMasterGotUserInfo> result = login(0, new MiAccountInfo("10086", "session-1", "玩家一"));
        assertEquals("10086", result.value.getUid());
        assertEquals("玩家一", result.value.getUserName());
        ViewGroup content = game.findViewById(android.R.id.content);
        // The float view is expected as the last child of android.R.id.content, because
        // addContentView appends it.
        TextView floatView = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("玩家一", floatView.getText().toString());
    }

    @Test
    public void loginFailuresMapToMasterCodes() {
        // The test expects these mappings. Mi -12 gives -100101. Mi -102 and -1 give -100103, and
        // so does a success with an empty uid. Mi -18006 must produce no callback at all.
        assertEquals(-100101, (int) login(-12, null).code);
        assertEquals(-100103, (int) login(-102, null).code);
        assertEquals(-100103, (int) login(-1, null).code);
        assertEquals(-100103, (int) login(0, new MiAccountInfo("", "session-1", "玩家一")).code);
        assertFalse(login(-18006, null).called);
    }

    @Test
    public void payHandsOrderToMiAndReturnsOrderId() {
        Result<Bundle> result = pay(0, "6");
        MiBuyInfo buyInfo = mi.getLastBuyInfo();
        // The order id returned to the game must be the one sent to Mi as cpOrderId, and
        // cpUserInfo must carry it too.
        assertEquals(buyInfo.getCpOrderId(), result.value.getString("key_order_id"));
        assertEquals(buyInfo.getCpOrderId(), buyInfo.getCpUserInfo());
        // The amount string "6" is expected to arrive at Mi as the int 6.
        assertEquals(6, buyInfo.getAmount());
        Bundle extra = buyInfo.getExtraInfo();
        // lv comes from gameLevel, vip from vipLevel and serverName from the pay info's zoneName.
        // partyName has no field in the role and is expected as "无".
        String[][] expected = {{"balance", "100"}, {"vip", "1"}, {"lv", "10"}, {"partyName", "无"}, {"roleName", "勇者"},
                {"roleId", "1001"}, {"serverName", "一区"}};
        for (String[] pair : expected) {
            assertEquals(pair[1], extra.getString(pair[0]));
        }
    }

    @Test
    public void payFailuresMapToMasterCodes() {
        // Mi -18003 and -1 map to -100204, -18004 maps to -100200, and -18006 gives no callback.
        assertEquals(-100204, (int) pay(-18003, "6").code);
        assertEquals(-100200, (int) pay(-18004, "6").code);
        assertEquals(-100204, (int) pay(-1, "6").code);
        assertFalse(pay(-18006, "6").called);
        // A null amount must fail before Mi is reached, so the last buy info stays the object from
        // the previous call.
        MiBuyInfo lastSent = mi.getLastBuyInfo();
        assertEquals(-100204, (int) pay(0, null).code);
        assertSame(lastSent, mi.getLastBuyInfo());
    }

    @Test
    public void quitFollowsMiExitAnswer() {
        StringBuilder answers = new StringBuilder();
        CSMasterQuitCallBack quitCallBack = new CSMasterQuitCallBack() {
            @Override
            public void quit() {
                answers.append("quit ");
            }

            @Override
            public void cancel() {
                answers.append("cancel");
            }
        };
        // Mi exit code 10001 must lead to quit and 10002 to cancel. The stub answers
        // synchronously, so the text in answers follows the call order.
        mi.setExitAnswer(10001);
        sdk.quit(game, quitCallBack);
        mi.setExitAnswer(10002);
        sdk.quit(game, quitCallBack);
        assertEquals("quit cancel", answers.toString());
    }

    @Test
    public void lifecycleAndRoleReportReachMasterSdk() {
        // The log list must match exactly, so no other libMaster message may appear in this test,
        // including any logged during startGame.
        sdk.onPause(game);
        sdk.onResume(game);
        sdk.submitUserInfo(game, CSMasterGameAction.CREATE_ROLE, new CSMasterPlatformSubUserInfo());
        sdk.destroySDK(game);
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag("libMaster").forEach(l -> logged.add(l.msg));
        assertEquals(List.of("onPause", "onResume", "submitUserInfo CREATE_ROLE", "destroySDK"), logged);
    }

    @Test
    public void channelFacts() {
        assertEquals("xiaomi", sdk.getChannelName());
        assertEquals("2017.12.18", sdk.getPlatformVersion());
        // assertArrayEquals checks order as well as content, so the keys must come in exactly this
        // sequence.
        assertArrayEquals(new String[]{"appKey", "appId", "appSecret"}, sdk.getConfigKeys());
        assertTrue(sdk.hadPlatformQuitUI());
    }
}
