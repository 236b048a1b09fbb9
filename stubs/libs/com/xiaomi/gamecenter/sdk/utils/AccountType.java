// Stand-in for the Xiaomi game SDK's account types (not served): an account of the game itself,
// or a Mi account.
package com.xiaomi.gamecenter.sdk.utils;

public enum AccountType {
    AccountType_App, AccountType_Mi
}
