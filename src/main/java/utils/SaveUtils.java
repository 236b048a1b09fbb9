package utils;

import android.content.Context;

import com.fenbenix.com.tools.FileUtils;

import java.io.File;

public final class SaveUtils {
    private SaveUtils() {}

    /** Saves a copy of the image in the public Pictures folder, where the gallery finds it. */
    public static File saveImage(Context context, File file) {
        // The copy is made from the absolute path, so a relative File still names the same image.
        return FileUtils.copyPrivateToPicture(context, file.getAbsolutePath());
    }
}
