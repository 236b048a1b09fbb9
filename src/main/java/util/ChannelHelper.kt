package util

import android.content.Context
import android.os.Build
import java.io.File
import java.util.Locale

object ChannelHelper {
    /** The device's brand in lower case ("xiaomi", "redmi", ...): it picks the sign-in and pay routes. */
    @JvmStatic
    fun channel(): String = Build.BRAND.lowercase(Locale.ROOT)

    /** Empties the app's cache folders. */
    @JvmStatic
    fun deleteCache(context: Context) {
        // The external cache may be null when there is no shared storage. The folders stay; only
        // their contents are deleted.
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach(File::deleteRecursively)
        }
    }
}
