/*
 * Builds one row per template from the videoview_ys layout. The item count follows the list passed
 * to the constructor, and binding sets no per-item values on the rows.
 */
package com.fenbenix.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.com.R;
import com.fenbenix.com.model.YSTempInfo;

import java.util.ArrayList;
import java.util.List;

public class YSVideoAdapter extends RecyclerView.Adapter<YSVideoAdapter.ViewHolder> {
    public List<YSTempInfo.TemplateListBean> templates = new ArrayList<>();
    public final Context context;

    public YSVideoAdapter(Context context, List<YSTempInfo.TemplateListBean> list) {
        this.context = context;
        // The adapter keeps the caller's list by reference, so getItemCount reports that list's
        // current size.
        templates = list;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.videoview_ys,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
