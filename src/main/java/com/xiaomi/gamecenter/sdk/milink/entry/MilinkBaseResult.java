/*
 * Common base for reply objects: it holds the return code and requires each subclass to supply a
 * protobuf conversion.
 */
package com.xiaomi.gamecenter.sdk.milink.entry;

import com.google.protobuf.GeneratedMessageV3;

public abstract class MilinkBaseResult {

    public int retCode;

    final public int getRetCode() {
        return retCode;
    }

    public abstract GeneratedMessageV3 toProto();
}
