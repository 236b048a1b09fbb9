/*
 * Shows templates as rows half the screen wide. A template with a GIF URL plays the animated GIF
 * and falls back to its static icon if the GIF fails; other templates load the icon as a bitmap.
 * Each bind sets the cover's aspect ratio from the template's width and height, and sets a badge
 * from the category, the VIP level and whether the template's date is today. setList replaces the
 * data and rebinds every row, and taps pass the row's adapter position to the listener given to
 * setOnClickListener.
 */
package com.fenbenix.com.ui.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenbenix.com.R;
import com.fenbenix.com.model.YSTempInfo;
import com.fenbenix.com.tools.TimeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import common.OnItemClickListener;
import utils.ScreenUtils;

/**
 * @Description Video列表适配器
 */
public class YSVideoListAdapter extends RecyclerView.Adapter<YSVideoListAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setList supplies data.
     */
    public List<YSTempInfo.TemplateListBean> templates = new ArrayList<>();

    public final RequestManager requestManager;
    public final WeakReference<Activity> activityRef;
    public OnItemClickListener<Integer> clickListener;
    public YSVideoListAdapter(Activity activity) {
        activityRef = new WeakReference<>(activity);
        requestManager = Glide.with(activityRef.get());
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    /**
     * 设置视频列表 (外部主动调用此方法设置新的列表数据)
     * @param templates 新的列表数据
     */
    public void setList(List<YSTempInfo.TemplateListBean> templates) {
        // The list must be non-null because getItemCount calls size() on it. notifyDataSetChanged
        // rebinds all rows because the new list may differ in any way.
        this.templates = templates;
        notifyDataSetChanged();
    }

    /**
     * 设置列表项点击事件监听器
     * @param listener 点击事件回调接口
     */
    public void setOnClickListener(OnItemClickListener<Integer> listener) {
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The item is kept in a final local so the delayed fallback load uses this row's icon URL.
        final YSTempInfo.TemplateListBean template = templates.get(position);
        int width = templates.get(position).getWidth(), height = templates.get(position).getHeight();
        // This evaluates left to right in integer math, so half the screen width comes first. For
        // a screen 1080 wide and a 720x1280 template, 540*1280/720 gives 960. The template's width
        // must be nonzero.
        int imageHeight = ScreenUtils.getScreenWidth(activityRef.get()) / 2 * height / width;
        // Builds the template's width:height after the side letter h. For example, a 720x1280
        // template gives h,720:1280.
        final String ratio = "h," + width + ":" + height;
        if (!TextUtils.isEmpty(templates.get(position).getGifUrl())) {
            requestManager.asGif().load(templates.get(position).getGifUrl()).override(ScreenUtils.getScreenWidth(activityRef.get()) / 2, imageHeight).listener(new RequestListener<GifDrawable>() {
                // The fallback is posted to a Handler so it starts after this callback returns,
                // because Glide does not allow a new load into a target from inside its own
                // request callbacks.
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    // Gif 加载失败时，改用 asBitmap 加载封面图
                    new Handler().post(() -> {
                        // A row rebound to another item by now keeps that item's cover.
                        if (holder.getAdapterPosition() != position) return;
                        // The fallback uses the same half-width size and height as the GIF
                        // request.
                        requestManager.asBitmap()
                                .load(template.getIconUrl())
                                .override(ScreenUtils.getScreenWidth(activityRef.get()) / 2, imageHeight)
                                .into(holder.coverImage);
                    });

                    // Returning false leaves Glide's usual failure handling for the target in
                    // place.
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the GifDrawable into the ImageView as usual.
                    return false;
                }
            }).into(holder.coverImage);
        } else {
            // TextUtils.isEmpty treats a null GIF URL as empty, so either case lands here.
            requestManager.asBitmap().load(templates.get(position).getIconUrl()).override(ScreenUtils.getScreenWidth(activityRef.get()) / 2, imageHeight).into(holder.coverImage);
        }
        ConstraintSet constraintSet = new ConstraintSet();
        // The row's current constraints are copied first, so only the cover's ratio changes.
        // Because this runs on every bind, a recycled row does not keep the previous item's ratio.
        constraintSet.clone(holder.itemLayout);
        constraintSet.setDimensionRatio(R.id.coverImage, ratio);
        constraintSet.applyTo(holder.itemLayout);
        holder.descText.setText(templates.get(position).getDesc());
        // The category id must be non-null. The badge shows only for the video and recommendation
        // categories when their date is today, and is hidden in every other case.
        if (templates.get(position).getCategoryId().equals("video") || templates.get(position).getCategoryId().equals("recommendation")) {
            // This is a plain string match, so a template date stored in any format other than
            // yyyy-MM-dd never counts as today.
            if (TimeUtils.getNowTimeStr("yyyy-MM-dd").equals(templates.get(position).getDate())) {
                holder.badgeText.setVisibility(View.VISIBLE);
            } else {
                holder.badgeText.setVisibility(View.GONE);
            }
        } else {
            holder.badgeText.setVisibility(View.GONE);
        }

        if (templates.get(position).getCategoryId().equals("video")) {
            // A free video (VIP level 0) shows 免费试用 even when its date is not today, overriding
            // the earlier hide. A paid video dated today shows 每日更新.
            if (templates.get(position).getVipLevel() == 0) {
                holder.badgeText.setText("免费试用");
                holder.badgeText.setVisibility(View.VISIBLE);
            } else {
                holder.badgeText.setText("每日更新");
            }
        } else {
            holder.badgeText.setText("每日更新");
        }

        // A click reads the position when it happens, not the position bound here, so the listener
        // gets the row's current place after inserts or moves.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    private void onItemClick(ViewHolder holder, View v) {
        // With no listener set, taps are ignored.
        if (clickListener != null) {
            // This can be RecyclerView.NO_POSITION (-1) if the row's item was removed and layout
            // has not yet run, and it is passed on unchanged.
            clickListener.onListen(holder.getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.item_tv_list,parent,false);
        return new ViewHolder(view);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemLayout;
        public TextView descText;
        public ImageView coverImage;
        public TextView badgeText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // This is the ConstraintLayout whose constraints onBindViewHolder clones and edits to
            // set the cover's ratio.
            itemLayout = itemView.findViewById(R.id.location_id_2);
            descText = itemView.findViewById(R.id.desc);
            coverImage = itemView.findViewById(R.id.coverImage);
            badgeText = itemView.findViewById(R.id.badge);
        }
    }
}
