/* Replacement for the master game SDK's pay request from the game. */
package com.cs.master.entity.pay;

public class CSMasterCpPayInfo {

    private final String amount;
    private final String zoneName;
    private final CSMasterCpUserInfo cpUserInfo;

    public CSMasterCpPayInfo(String amount, String zoneName, CSMasterCpUserInfo cpUserInfo) {
        this.amount = amount;
        this.zoneName = zoneName;
        this.cpUserInfo = cpUserInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getZoneName() {
        return zoneName;
    }

    public CSMasterCpUserInfo getCpUserInfo() {
        return cpUserInfo;
    }
}
