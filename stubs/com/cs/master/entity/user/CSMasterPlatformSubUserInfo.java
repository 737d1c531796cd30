/* Replacement for the master game SDK's role report; the project reads none of its fields. */
package com.cs.master.entity.user;

public class CSMasterPlatformSubUserInfo {
}
