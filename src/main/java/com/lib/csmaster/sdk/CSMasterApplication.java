/*
 * Loads the channel configuration when the app process starts and, if loading succeeds,
 * initialises the MiCommplatform SDK with the appId and appKey values wrapped in a MiAppInfo. On
 * failure it only logs, so the SDK is never initialised for that process.
 */
package com.lib.csmaster.sdk;

import android.app.Application;

import com.cs.master.entity.CSMasterSDKConfigInfo;
import com.cs.master.utils.ConfigUtil;
import com.cs.master.utils.LogUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class CSMasterApplication extends Application {
    /**
     * 配置事物
     */
    private CSMasterSDKConfigInfo configInfo;
    private MiAppInfo appInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化配置
        initConfig();
    }

    /**
     * 初始化配置
     */
    private void initConfig() {
        //加载配置文件
        configInfo = ConfigUtil.loadConfig(this, getConfigKeys());
        // A nonzero error code means the keys could not be loaded, so MiCommplatform.Init is
        // skipped and appInfo stays null.
        if (configInfo.getErrorCode() != 0) {
            LogUtil.i("缺少sdk.properties文件");
        } else {
            String appId = (String) configInfo.getSdkConfigMap().get("appId");
            String appKey = (String) configInfo.getSdkConfigMap().get("appKey");

            appInfo = new MiAppInfo();
            appInfo.setAppId(appId);
            appInfo.setAppKey(appKey);
            //初始化小米SDK
            MiCommplatform.Init(this,appInfo);
        }
    }

    /**
     * 获取配置文件中Key值的集合
     */
    private String[] getConfigKeys() {
        return new String[]{"appKey", "appId", "appSecret"};
    }
}
