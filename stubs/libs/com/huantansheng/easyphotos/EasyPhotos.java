// Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, not served by the registry): the photo
// picker entry that the AI photo screen calls.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    /** Extra of the picker's result: an ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {}

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        // Ignores camera, width and engine arguments.
        return new AlbumBuilder(activity, imageEngine);
    }
}
