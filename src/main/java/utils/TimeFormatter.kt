package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a time in milliseconds with a SimpleDateFormat pattern. */
object TimeFormatter {
    /**
     * Each call makes a new SimpleDateFormat, because one instance is not thread-safe; the default
     * time zone is used.
     */
    @JvmStatic
    fun output(pattern: String, time: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
