/*
 * Connects the CSMaster base SDK to the MiCommplatform game SDK for login, payment and exit. Login
 * runs miLogin, sends the returned uid, session and nickname to the base layer's onGotUserInfo for
 * verification, and keeps userName, timestamps and pay count from the reply. doPayBySDK reads the
 * stored userName and registerTime, so a successful login should come first. Payment goes through
 * switchPay, then onGotOrderInfo for a server order, then miUniPay. Results go to the inherited
 * loginCallBack and payCallBack fields rather than the callback parameters, and all platform UI is
 * shown on the inherited mActivity.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.cs.master.api.CSMasterBaseSDK;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.callback.CSMasterSwitchPayCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.CSMasterUtil;
import com.cs.master.utils.LogUtil;
import com.cs.master.widget.CSFloatViewManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native平台渠道SDK继承
 */
public class CSMasterSDK extends CSMasterBaseSDK {

    /**
     * 入口单例
     */
    private static CSMasterSDK masterSDk;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 渠道名
     */
    private final String CHANNEL_NAME = "xiaomi";
    /**
     * 当前时间
     */
    private long curTime;
    /**
     * 注册时间
     */
    private long registerTime;
    /**
     * 充值成功次数
     */
    private int pay_times = 0;

    /**
     * 响应平台注销成功的回调
     */
    private CSMasterCallBack<CSMasterGotUserInfo> switchCallBack;

    /**
     * 获取入口单例
     */
    public static CSMasterSDK getInstance() {
        // Creates the instance on the first call; later calls return that same object.
        if (masterSDk == null) {
            synchronized (objects) {
                masterSDk = new CSMasterSDK();
            }
        }
        return masterSDk;
    }

    /**
     * 初始化游戏Activity
     */
    @Override
    public void initGameActivity(Activity ac) {
        super.initGameActivity(ac);

    }

    /**
     * 调用小米登录
     */
    @Override
    public void login(final Context context, final CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        // The base call runs first. The context and callBack arguments are not used again; the
        // dialog opens on mActivity and results go to loginCallBack.
        super.login(context, callBack);

        MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {

            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // Code 0 starts verification. -102 and any unlisted code become -100103, -12
                // becomes the cancel error -100101, and -18006 fires no callback for this call.
                switch (code) {
                    case 0: // 登录成功，结果中包含账号信息
                        final String uid = miAccountInfo.getUid();
                        final String session = miAccountInfo.getSessionId();
                        final String nikename = miAccountInfo.getNikename();
                        final Map<String, String> map = new HashMap<>();
                        map.put("uid", uid);
                        map.put("session", session);
                        map.put("nikename", nikename);
                        LogUtil.e("libMaster", "uid:" + uid + "    nikename:" + nikename);

                        // Posting with a 0 ms delay to the main looper makes verification, the
                        // float-view calls and loginCallBack run on the main thread, whatever
                        // thread the listener is called on.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                onGotUserInfo(mActivity, getChannelName(), map, new CSMasterCallBack<CSMasterGotUserInfo>() {
                                    @Override
                                    public void onSuccess(CSMasterGotUserInfo masterGotUserInfo) {
                                        // userName and registerTime are later passed to switchPay
                                        // in doPayBySDK. Until a login succeeds they keep their
                                        // defaults, null and 0.
                                        userName = masterGotUserInfo.getUserName();
                                        curTime = Long.valueOf(masterGotUserInfo.getTimestamp());
                                        registerTime = Long.valueOf(masterGotUserInfo.getRegister_time());
                                        pay_times = masterGotUserInfo.getPay_times();
                                        CSFloatViewManager.getInstance().setCSMasterGotUserInfo(masterGotUserInfo);
                                        CSFloatViewManager.getInstance().showFloatView(mActivity);
                                        loginCallBack.onSuccess(masterGotUserInfo);

                                    }

                                    @Override
                                    public void onFailed(CSMasterErrorInfo errorInfo) {
                                        // The base layer's error is dropped, so every verification
                                        // failure reaches the game as -100103.
                                        loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
                                    }
                                });
                            }
                        }, 0l);

                        break;
                    case -102:  // 登录失败
                        loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
                        break;
                    case -12:  // 登录取消
                        loginCallBack.onFailed(new CSMasterErrorInfo(-100101, "登陆取消"));
                        break;
                    case -18006:  // 正在执行登录操作
                        break;
                    default:
                        loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
                        break;
                }
            }
        });
    }

    /**
     * 获得SDK特定的下单信息
     */
    @Override
    public void doPayBySDK(Context context, final CSMasterCpPayInfo masterCpPayInfo, CSMasterCallBack<Bundle> masterPayCallBack) {
        super.doPayBySDK(context, masterCpPayInfo, masterPayCallBack);
        // The stored login fields are passed here, so a payment before any successful login sends
        // null and 0 for them.
        CSMasterUtil.switchPay(mActivity, getChannelName(), userName, registerTime, 1, masterCpPayInfo, new CSMasterSwitchPayCallBack() {
            @Override
            public void onSwitch(int switchType) {
                // Only switch type 2 leads to a MiCommplatform payment. For any other value this
                // method calls nothing on payCallBack.
                if (switchType == 2) {
                    // The map is empty, so the order request carries no channel-specific fields.
                    Map<String, Object> paymap = new HashMap<>();
                    onGotOrderInfo(mActivity, getChannelName(), masterCpPayInfo, paymap, new CSMasterCallBack<CSMasterGotPayInfo>() {
                        @Override
                        public void onSuccess(final CSMasterGotPayInfo masterGotPayInfo) {
                            // The server's ext string is parsed as JSON to get cpUserInfo. If that
                            // fails, the trace is printed, cpUserInfo stays empty, and the
                            // purchase still goes ahead.
                            String mChannelExtData = masterGotPayInfo.getExt();
                            String cpUserInfo = "";
                            try {
                                JSONObject extObjet = new JSONObject(mChannelExtData);
                                cpUserInfo = extObjet.getString("cpUserInfo");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            LogUtil.e("libMaster",cpUserInfo);
                            MiBuyInfo miBuyInfo = new MiBuyInfo();
                            miBuyInfo.setCpOrderId(masterGotPayInfo.getOrderId());//订单号
                            miBuyInfo.setCpUserInfo(cpUserInfo);//透传信息
                            // The order id and amount come from the server's order reply, not from
                            // masterCpPayInfo, so the charged amount is whatever the server
                            // returned.
                            miBuyInfo.setAmount(Integer.valueOf(masterGotPayInfo.getAmount()));//支付金额

                            // The extra bundle carries the role details from masterCpPayInfo's
                            // CpUserInfo and the zone name as serverName. partyName is always the
                            // fixed string 无.
                            Bundle mBundle = new Bundle();
                            mBundle.putString("balance", masterCpPayInfo.getCpUserInfo().getBalance());
                            mBundle.putString("vip", masterCpPayInfo.getCpUserInfo().getVipLevel());
                            mBundle.putString("lv", masterCpPayInfo.getCpUserInfo().getGameLevel());
                            mBundle.putString("partyName", "无");
                            mBundle.putString("roleName", masterCpPayInfo.getCpUserInfo().getRoleName());
                            mBundle.putString("roleId", masterCpPayInfo.getCpUserInfo().getRoleId());
                            mBundle.putString("serverName", masterCpPayInfo.getZoneName());

                            miBuyInfo.setExtraInfo(mBundle); // 设置透传参数

                            try {
                                MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo, new OnPayProcessListener() {
                                    @Override
                                    public void finishPayProcess(int code) {
                                        // Code 0 reports success with the server order id under
                                        // key_order_id. -18003 and any unlisted code become
                                        // -100204, -18004 becomes the cancel error -100200, and
                                        // -18006 reports nothing.
                                        switch (code) {
                                            case 0: //支付成功
                                                Bundle bundle = new Bundle();
                                                bundle.putString("key_order_id", masterGotPayInfo.getOrderId());
                                                payCallBack.onSuccess(bundle);
                                                break;
                                            case -18003: //支付失败
                                                payCallBack.onFailed(new CSMasterErrorInfo(-100204, "生成订单失败"));
                                                break;
                                            case -18004: //取消支付
                                                payCallBack.onFailed(new CSMasterErrorInfo(-100200, "支付取消"));
                                                break;
                                            case -18006:// 正在执行，无需处理
                                                break;
                                            default:
                                                payCallBack.onFailed(new CSMasterErrorInfo(-100204, "生成订单失败"));
                                                break;
                                        }
                                    }
                                });
                            } catch (RemoteException e) {
                                // A RemoteException from miUniPay is reported with the same code
                                // as a failed order, so the game cannot tell the two apart.
                                payCallBack.onFailed(new CSMasterErrorInfo(-100204, "生成订单失败"));
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(CSMasterErrorInfo masterErrorInfo) {
                            // Any failure to create the order becomes -100204, and the server's
                            // error details are lost.
                            payCallBack.onFailed(new CSMasterErrorInfo(-100204, "生成订单失败"));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void quit(Context context, final CSMasterQuitCallBack quitCallBack) {
        // Unlike the other overrides, this does not call the base method. The MiCommplatform exit
        // dialog on mActivity decides the outcome, and the context argument is unused.
        MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // 10001 表示确认退出
                if (code == 10001) {
                    quitCallBack.quit();
                } else {
                    // Every code other than 10001 counts as a cancel, including codes for errors.
                    quitCallBack.cancel();
                }
            }
        });
    }

    /**
     * Activity的pause响应
     */
    @Override
    public void onPause(Context context) {
        // Lifecycle calls are only passed to the base class; nothing is forwarded to
        // MiCommplatform here.
        super.onPause(context);
    }

    /**
     * Activity的resume响应
     */
    @Override
    public void onResume(Context context) {
        super.onResume(context);
    }

    /**
     * 提交角色信息
     */
    @Override
    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo subUserInfo) {
        // Role data goes only to the base class; no role information is submitted to
        // MiCommplatform.
        super.submitUserInfo(context, action, subUserInfo);
    }

    /**
     * Activity的destroy响应
     */
    @Override
    public void destroySDK(Context context) {
        super.destroySDK(context);
    }

    /**
     * 是否含有平台退出框
     */
    @Override
    public boolean hadPlatformQuitUI() {
        // Returns true to match quit, which shows the MiCommplatform exit dialog instead of a
        // custom one.
        return true;
    }

    /**
     * 配置文件中需要读取的Key值
     */
    @Override
    public String[] getConfigKeys() {
        // Matches the key list in CSMasterApplication, where only appId and appKey are read.
        return new String[]{"appKey", "appId", "appSecret"};
    }

    /**
     * 返回渠道名
     */
    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    /**
     * 返回渠道版本号
     */
    @Override
    public String getPlatformVersion() {
        return "2017.12.18";
    }
}
