/* Replacement for the master game SDK's config loader: reads the given keys from assets/sdk.properties. */
package com.cs.master.utils;

import android.content.Context;

import com.cs.master.entity.CSMasterSDKConfigInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigUtil {

    public static CSMasterSDKConfigInfo loadConfig(Context context, String[] keys) {
        CSMasterSDKConfigInfo configInfo = new CSMasterSDKConfigInfo();
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("sdk.properties")) {
            properties.load(in);
        } catch (IOException e) {
            configInfo.setErrorCode(-1);
            return configInfo;
        }
        for (String key : keys) {
            configInfo.getSdkConfigMap().put(key, properties.getProperty(key));
        }
        return configInfo;
    }
}
