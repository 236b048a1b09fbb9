// Stand-in for the PacketData of the MiLink SDK (not served): one reply packet.
package com.mi.milink.sdk.aidl;

/**
 * A MiLink reply: the business code (0 when the server answered), the transport code and the
 * payload.
 */
public class PacketData {
    private final int busiCode;
    private final int mnsCode;
    private final byte[] data;

    public PacketData(int busiCode, int mnsCode, byte[] data) {
        this.busiCode = busiCode;
        this.mnsCode = mnsCode;
        this.data = data;
    }

    public int getBusiCode() {
        return busiCode;
    }

    public int getMnsCode() {
        return mnsCode;
    }

    public byte[] getData() {
        return data;
    }
}
