package com.fenbenix.com.tools;

/** Another name of the app's storage folders: {@link FileUtils}. */
public final class StorageUtils extends FileUtils {
    private StorageUtils() {}
}
