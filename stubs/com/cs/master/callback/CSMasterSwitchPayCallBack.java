/* Replacement for the master game SDK's pay-switch callback. */
package com.cs.master.callback;

public interface CSMasterSwitchPayCallBack {
    void onSwitch(int switchType);
}
