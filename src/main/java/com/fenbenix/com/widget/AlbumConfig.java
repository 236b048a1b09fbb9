package com.fenbenix.com.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** The image loader that the photo picker draws its thumbnails with (Glide). */
public final class AlbumConfig implements ImageEngine {
    /**
     * The private constructor keeps this the only instance the picker is handed.
     */
    private static final AlbumConfig INSTANCE = new AlbumConfig();

    private AlbumConfig() {}

    public static AlbumConfig getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadPhoto(Context context, String path, ImageView imageView) {
        // Glide ties the request to the context's lifecycle.
        Glide.with(context).load(path).into(imageView);
    }
}
