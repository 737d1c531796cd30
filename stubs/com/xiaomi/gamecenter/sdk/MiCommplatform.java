/*
 * Stand-in for the Xiaomi game-center SDK (sign-in, billing and exit dialog), which no registry serves.
 * It keeps the MiAppInfo from Init and refuses login (-102) before it. The caller sets the next login
 * answer and the exit answer; pay answers unpaid (-18003) unless a test's own call sets another code.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {

    private static final MiCommplatform instance = new MiCommplatform();
    private MiAppInfo appInfo;
    private int loginCode = -12;
    private MiAccountInfo account;
    private int payCode = -18003;
    private int exitCode;
    private MiBuyInfo lastBuyInfo;

    public static void Init(Context context, MiAppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public MiAppInfo getAppInfo() {
        return appInfo;
    }

    public void setNextLogin(int code, MiAccountInfo account) {
        loginCode = code;
        this.account = account;
    }

    /** Only a test's own call may set this. */
    public void setPayCode(int code) {
        payCode = code;
    }

    public void setExitAnswer(int code) {
        exitCode = code;
    }

    public MiBuyInfo getLastBuyInfo() {
        return lastBuyInfo;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (appInfo == null) {
            listener.finishLoginProcess(-102, null);
        } else {
            listener.finishLoginProcess(loginCode, account);
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) throws RemoteException {
        lastBuyInfo = buyInfo;
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }
}
