// Stand-in for the Xiaomi game SDK's shared executor (not served).
package com.xiaomi.gamecenter.sdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HyUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private HyUtils() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
