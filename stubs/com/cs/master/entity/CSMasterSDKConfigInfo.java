/* Replacement for the master game SDK's loaded config: a non-zero error code means it was not loaded. */
package com.cs.master.entity;

import java.util.HashMap;
import java.util.Map;

public class CSMasterSDKConfigInfo {

    private int errorCode;
    private final Map<String, Object> sdkConfigMap = new HashMap<>();

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Map<String, Object> getSdkConfigMap() {
        return sdkConfigMap;
    }
}
