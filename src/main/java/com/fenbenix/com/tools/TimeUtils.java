package com.fenbenix.com.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {}

    /** Now, in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd". */
    public static String getNowTimeStr(String pattern) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. The fixed
        // locale keeps the output from following the device's language.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
