package com.fenbenix.com.tools;

/** Another name of the app's storage folders: {@link FileUtils}. */
public final class ImageUtils extends FileUtils {
    private ImageUtils() {}
}
