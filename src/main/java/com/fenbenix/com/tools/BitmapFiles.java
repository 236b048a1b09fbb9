package com.fenbenix.com.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmaps for the photo and video tools: load a picked file, wrap it for a sticker, save an overlay. */
public class BitmapFiles {
    /**
     * Cap for the long side of a loaded picture; the sample size below halves until the long side
     * fits.
     */
    private static final int MAX_SIDE = 2048;

    /**
     * Keeps the picture as stored, with no EXIF turn.
     */
    public static Bitmap loadBitmap(String path) {
        return loadBitmap(path, false);
    }

    /** Loads the picture at most MAX_SIDE pixels on its long side; upright turns it as its EXIF orientation says. */
    public static Bitmap loadBitmap(String path, boolean upright) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        // Must be reset, or the second decode would again return no pixels.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that does not decode gives null here, and null is returned as is.
        if (!upright || bitmap == null) return bitmap;
        try {
            int degrees = new ExifInterface(path).getRotationDegrees();
            if (degrees == 0) return bitmap;
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // A 90 or 270 degree turn swaps width and height. The result is a new bitmap, and
            // filtering smooths the turn.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            // Unreadable EXIF keeps the picture unturned rather than failing the load.
            return bitmap;
        }
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap, Context context) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Writes the bitmap as dir/name (PNG for a ".png" name, else JPEG) and returns that path, or null. */
    public static String saveBitmapToLocal(String dir, Bitmap bitmap, String name) {
        File file = new File(dir, name);
        // Makes any folders named inside the name.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The ".png" check is case-sensitive, so ".PNG" is written as JPEG. A JPEG keeps no
            // transparency.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
