/*
 * Keeps one static SharedPreferences handle for the whole process, and init fills it.
 */
package com.dratalix.sdk.impl;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 打开游戏数据所在的SharedPreferences（Unity 的 PlayerPrefs 以包名命名）
 */
public class InitImpl {

    /**
     * Stays null until init is called with a Context, and each later init replaces it.
     */
    public static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
