/* Replacement for the master game SDK's quit callback. */
package com.cs.master.callback;

public interface CSMasterQuitCallBack {
    void quit();

    void cancel();
}
