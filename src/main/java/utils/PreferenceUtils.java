package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The photo app's settings store (one SharedPreferences file). A value is read back in the type of
 * the default that the caller passes.
 */
public final class PreferenceUtils {

    private static final String FILE = "ys_preferences";

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs() {
        return AppUtils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPreferences(String key, T defaultValue) {
        SharedPreferences prefs = prefs();
        // A missing key returns the caller's default as it is, even null, without any typed
        // getter.
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        Object value;
        // The default's type picks the getter, so a stored value of another type throws
        // ClassCastException; getPreferences("memberStatus", 0L) fails on the stored Integer.
        if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(key, (Float) defaultValue);
        } else {
            // Any other default, null included, reads a String; a non-null default of another type
            // fails the cast here.
            value = prefs.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    /** Stores a Boolean, Integer, Long, Float or (any other value, as text) String; null removes the key. */
    public static void putPreferences(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString() text and reads back only as a String.
            editor.putString(key, value.toString());
        }
        // apply() returns before the file is written; readers in this process see the value at
        // once.
        editor.apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
