/* Replacement for the master game SDK's role info that the game hands in with a pay. */
package com.cs.master.entity.pay;

public class CSMasterCpUserInfo {

    private final String roleId;
    private final String roleName;
    private final String gameLevel;
    private final String vipLevel;
    private final String balance;

    public CSMasterCpUserInfo(String roleId, String roleName, String gameLevel, String vipLevel, String balance) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.gameLevel = gameLevel;
        this.vipLevel = vipLevel;
        this.balance = balance;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getGameLevel() {
        return gameLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getBalance() {
        return balance;
    }
}
