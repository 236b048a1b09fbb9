// Stand-in for EasyPhotos' AlbumBuilder (library not served): the picker's options and its start.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public final class AlbumBuilder {
    private final Activity activity;
    private int count = 1;

    public AlbumBuilder(Activity activity, ImageEngine engine) {
        this.activity = activity;
    }

    /** Only the picture count is used: the stand-in picks pictures only. */
    public AlbumBuilder complexSelector(boolean selectorSingleType, int videoCount, int pictureCount) {
        count = pictureCount;
        return this;
    }

    public AlbumBuilder setVideo(boolean showVideo) {
        return this;
    }

    public AlbumBuilder setGif(boolean showGif) {
        return this;
    }

    public void start(int requestCode) {
        // Returns one photo whatever the count; the library allows several.
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class).putExtra("count", count), requestCode);
    }
}
