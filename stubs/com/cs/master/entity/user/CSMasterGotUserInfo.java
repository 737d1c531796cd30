/* Replacement for the master game SDK's user info; this replacement keeps no pay history, so pay_times is 0. */
package com.cs.master.entity.user;

public class CSMasterGotUserInfo {

    private final String uid;
    private final String userName;
    private final String timestamp;
    private final String register_time;
    private int pay_times;

    public CSMasterGotUserInfo(String uid, String userName, String timestamp, String register_time) {
        this.uid = uid;
        this.userName = userName;
        this.timestamp = timestamp;
        this.register_time = register_time;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getRegister_time() {
        return register_time;
    }

    public int getPay_times() {
        return pay_times;
    }
}
