/* Replacement for the master game SDK's error info. */
package com.cs.master.entity;

public class CSMasterErrorInfo {

    private final int code;
    private final String msg;

    public CSMasterErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
