/* Replacement for the master game SDK's float view: one plain view with the user's name. */
package com.cs.master.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.master.entity.user.CSMasterGotUserInfo;

public class CSFloatViewManager {

    private static final CSFloatViewManager instance = new CSFloatViewManager();
    private CSMasterGotUserInfo userInfo;

    public static CSFloatViewManager getInstance() {
        return instance;
    }

    public void setCSMasterGotUserInfo(CSMasterGotUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void showFloatView(Activity activity) {
        TextView view = new TextView(activity);
        view.setText(userInfo.getUserName());
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
