// Stand-in for EasyPhotos' picker screen (library not served): lists the images of the device's media
// store, newest first, and returns the tapped one as the result's Photo list.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Gives back exactly one photo, the tapped one, and never reads the count extra that
 * AlbumBuilder.start passes, unlike the library's picker, which lets the user select up to that
 * count.
 */
public class EasyPhotosActivity extends Activity {
    private final ArrayList<Photo> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(images, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(new Photo(cursor.getString(1), ContentUris.withAppendedId(images, cursor.getLong(0)), cursor.getString(2)));
            }
        }
        ArrayList<String> names = new ArrayList<>();
        for (Photo photo : photos) names.add(photo.name);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Photo> result = new ArrayList<>();
            result.add(photos.get(position));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, result));
            finish();
        });
        setContentView(list);
    }
}
