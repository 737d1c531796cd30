/*
 * Loads assets/sq_config.properties once into a lazily built singleton and serves string lookups
 * from it.
 */
package com.dratalix.sdk.tools;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * assets/sq_config.properties 中的配置
 */
public class SqConfig {

    private static SqConfig sqConfig;
    private final Properties properties = new Properties();

    private SqConfig(Context context) {
        // A missing or unreadable file is only printed, so the instance is still created with
        // empty properties and every lookup returns null.
        try (InputStream in = context.getAssets().open("sq_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that concurrent first calls build one instance; only the first caller's
     * Context is used, and later arguments are ignored.
     */
    public static synchronized SqConfig instance(Context context) {
        if (sqConfig == null) {
            sqConfig = new SqConfig(context);
        }
        return sqConfig;
    }

    public String getString(String key) {
        return properties.getProperty(key);
    }
}
