/*
 * Shows each template's icon as a row image as wide as the screen, with the height scaled to keep
 * the template's own aspect ratio. The constructor keeps the activity through a weak reference and
 * creates one Glide request manager for it. Each row is inflated from item_select_photo, and
 * binding loads the icon URL at the computed size.
 */
package com.fenbenix.com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fenbenix.com.R;
import com.fenbenix.com.model.YSTempInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import utils.ScreenUtils;

public class YSPhotoAdapter extends RecyclerView.Adapter<YSPhotoAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.imageVideoCover);
        }
    }
    public List<YSTempInfo.TemplateListBean> templates = new ArrayList<>();
    public final WeakReference<Activity> activityRef;
    public final RequestManager requestManager;

    public YSPhotoAdapter(Activity activity, List<YSTempInfo.TemplateListBean> list) {
        activityRef = new WeakReference<>(activity);
        requestManager = Glide.with(activityRef.get());
        // The adapter keeps the caller's list by reference and does not copy it, so its size and
        // contents are whatever that list holds.
        templates = list;
    }



    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int width = templates.get(position).getWidth(), height = templates.get(position).getHeight();
        // The template's width must be nonzero. For a screen 1080 wide and a 720x1280 template,
        // 1080*1280/720 gives 1920.
        int imageHeight = ScreenUtils.getScreenWidth(activityRef.get()) * height / width;
        requestManager.load(templates.get(position).getIconUrl()).override(ScreenUtils.getScreenWidth(activityRef.get()), imageHeight).into(holder.photoImage);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.item_select_photo, parent, false);
        return new ViewHolder(view);
    }
}
