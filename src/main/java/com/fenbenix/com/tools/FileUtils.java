package com.fenbenix.com.tools;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The photo app's storage folders (each ends with "/") and the file helpers its screens call. The
 * folders are set by init, which every screen runs as it is created (YSBaseActivity).
 */
public class FileUtils {
    /**
     * These stay null until init has run.
     */
    public static String imageDir, downloadDir, outputDir, cacheDir;

    /** Sets (and makes) the folders under the app's external files folder, else its files folder. */
    public static void init(Context context) {
        // This is null when shared storage is not available, hence the fallback to internal files.
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        imageDir = dir(new File(base, "image"));
        downloadDir = dir(new File(base, "download"));
        outputDir = dir(new File(base, "output"));
        // The app's internal cache, which the system may clear.
        cacheDir = dir(context.getCacheDir());
    }

    /**
     * The trailing "/" lets callers append a file name directly.
     */
    private static String dir(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /** Copies and closes both streams; a failure leaves the output partly written. */
    public static void copyFile(InputStream in, OutputStream out) {
        // Both streams are closed even when the copy fails.
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static InputStream getStreamFromURI(Context context, Uri uri) throws FileNotFoundException {
        return context.getContentResolver().openInputStream(uri);
    }

    /** Copies a private file into the public Movies folder; returns the copy. */
    public static File copyPrivateToVideo(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MOVIES);
    }

    /** Copies a private file into the public Pictures folder; returns the copy. */
    public static File copyPrivateToPicture(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_PICTURES);
    }

    private static File copyToPublic(Context context, String path, String type) {
        File source = new File(path);
        File folder = Environment.getExternalStoragePublicDirectory(type);
        folder.mkdirs();
        // The copy keeps the source's name, so an earlier file of that name is overwritten.
        File target = new File(folder, source.getName());
        try {
            copyFile(new FileInputStream(source), new FileOutputStream(target));
        } catch (FileNotFoundException e) {
            return null;
        }
        // Scanning lets the gallery list the new file. No callback is passed.
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        return target;
    }

    /** The file's bytes as Base64 without line breaks, or null when it cannot be read. */
    public static String imageToBase64(String path) {
        if (path == null) return null;
        // A missing file throws FileNotFoundException, an IOException, so the result is null.
        try (InputStream in = new FileInputStream(path)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copyFile(in, out);
            // A single line, so it can go into a request parameter as is. An empty file gives an
            // empty string.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
