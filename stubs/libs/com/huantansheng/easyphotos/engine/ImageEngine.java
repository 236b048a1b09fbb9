// Stand-in for EasyPhotos' image loader interface (library not served): how the picker draws a thumbnail.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, String path, ImageView imageView);
}
