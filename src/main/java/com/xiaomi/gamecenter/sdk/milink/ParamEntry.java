package com.xiaomi.gamecenter.sdk.milink;

import java.util.Map;

/**
 * A mutable key/value pair of strings that uses the raw Map.Entry type.
 */
public final class ParamEntry implements Map.Entry{
    public String key;
    public String value;
    public ParamEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object value) {
        // Throws ClassCastException for any value that is not a String. Returns the old value, as
        // Map.Entry expects.
        String old = this.value;
        this.value = (String)value;
        return old;
    }

}
