/* Replacement for the master game SDK's pay switch: every pay goes through the channel (2). */
package com.cs.master.utils;

import android.app.Activity;

import com.cs.master.callback.CSMasterSwitchPayCallBack;
import com.cs.master.entity.pay.CSMasterCpPayInfo;

public class CSMasterUtil {

    public static void switchPay(Activity activity, String channelName, String userName, long registerTime, int payType,
                                 CSMasterCpPayInfo masterCpPayInfo, CSMasterSwitchPayCallBack callBack) {
        callBack.onSwitch(2);
    }
}
