/*
 * Small replacement for the master game SDK's base class and the calls it makes to its server: the user
 * info and the order are made here, on the device, from what the channel and the game hand in.
 */
package com.cs.master.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public abstract class CSMasterBaseSDK {

    protected static final Object objects = new Object();
    protected Activity mActivity;
    protected CSMasterCallBack<CSMasterGotUserInfo> loginCallBack;
    protected CSMasterCallBack<Bundle> payCallBack;

    public void initGameActivity(Activity ac) {
        mActivity = ac;
    }

    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        loginCallBack = callBack;
    }

    public void doPayBySDK(Context context, CSMasterCpPayInfo masterCpPayInfo, CSMasterCallBack<Bundle> masterPayCallBack) {
        payCallBack = masterPayCallBack;
    }

    public abstract void quit(Context context, CSMasterQuitCallBack quitCallBack);

    public void onPause(Context context) {
        LogUtil.i("onPause");
    }

    public void onResume(Context context) {
        LogUtil.i("onResume");
    }

    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo subUserInfo) {
        LogUtil.i("submitUserInfo " + action);
    }

    public void destroySDK(Context context) {
        LogUtil.i("destroySDK");
    }

    public abstract boolean hadPlatformQuitUI();

    public abstract String[] getConfigKeys();

    public abstract String getChannelName();

    public abstract String getPlatformVersion();

    /**
     * 用渠道账号换取用户信息；注册时间按渠道和uid记在本机
     */
    protected void onGotUserInfo(Activity activity, String channelName, Map<String, String> map, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        String uid = map.get("uid");
        if (uid == null || uid.isEmpty()) {
            callBack.onFailed(new CSMasterErrorInfo(-1, "uid为空"));
            return;
        }
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        SharedPreferences prefs = activity.getSharedPreferences("cs_master_users", Context.MODE_PRIVATE);
        String registerTime = prefs.getString(channelName + uid, now);
        prefs.edit().putString(channelName + uid, registerTime).apply();
        callBack.onSuccess(new CSMasterGotUserInfo(uid, map.get("nikename"), now, registerTime));
    }

    /**
     * 下单：订单号新生成，ext 中的 cpUserInfo 带回订单号
     */
    protected void onGotOrderInfo(Activity activity, String channelName, CSMasterCpPayInfo masterCpPayInfo, Map<String, Object> map, CSMasterCallBack<CSMasterGotPayInfo> callBack) {
        String amount = masterCpPayInfo.getAmount();
        if (amount == null || amount.isEmpty()) {
            callBack.onFailed(new CSMasterErrorInfo(-1, "缺少金额"));
            return;
        }
        String orderId = UUID.randomUUID().toString().replace("-", "");
        try {
            String ext = new JSONObject().put("cpUserInfo", orderId).toString();
            callBack.onSuccess(new CSMasterGotPayInfo(orderId, amount, ext));
        } catch (JSONException e) {
            callBack.onFailed(new CSMasterErrorInfo(-1, e.getMessage()));
        }
    }
}
