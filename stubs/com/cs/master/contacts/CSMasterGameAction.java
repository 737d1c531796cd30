/* Replacement for the master game SDK's role actions, the ones the game's data names. */
package com.cs.master.contacts;

public enum CSMasterGameAction {
    CREATE_ROLE, ENTER_SERVER, LEVEL_UP
}
