// Stand-in for the Xiaomi game SDK's purchase description (not served): the game's order id and
// the amount in fen.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    private final String cpOrderId;
    private final int amount;

    public MiBuyInfo(String cpOrderId, int amount) {
        this.cpOrderId = cpOrderId;
        this.amount = amount;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public int getAmount() {
        return amount;
    }
}
