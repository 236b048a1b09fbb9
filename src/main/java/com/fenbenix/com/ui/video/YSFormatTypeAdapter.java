/*
 * Shows a list of strings as rows of a RecyclerView and reports the string of a tapped row to a
 * single registered listener. The adapter holds the list by reference: setList adopts the caller's
 * list, and clear empties that same object. Both then refresh every row.
 */
package com.fenbenix.com.ui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.com.R;

import java.util.ArrayList;

import common.OnItemClickListener;

public class YSFormatTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<String> list = new ArrayList<>();
    public LayoutInflater inflater;

    public OnItemClickListener<String> itemSelectListener;

    public YSFormatTypeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public ArrayList<String> getList() {
        return list;
    }


    public void setList(ArrayList<String> list) {
        // The caller's list is kept, not copied, so later changes the caller makes to it appear
        // here without a notify until the next refresh.
        this.list = list;
        notifyDataSetChanged();

    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only HolderScanView, whatever the view
        // type.
        initScanView((HolderScanView) holder, list.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderScanView(inflater.inflate(R.layout.ysitem_delete_pic, parent, false));
    }

    public static class HolderScanView extends RecyclerView.ViewHolder {
        public TextView text;

        public HolderScanView(View view) {
            super(view);
            text = view.findViewById(R.id.text);
            // Tags the row view with its holder so code that has only the view can get the holder
            // back.
            view.setTag(this);
        }
    }

    private void initScanView(HolderScanView holder, String item, int position) {
        holder.text.setText(item);
        // A fresh listener is set on every bind so that a recycled row reports its current item.
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != itemSelectListener) {
                    itemSelectListener.onListen(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<String> listener) {
        this.itemSelectListener = listener;
    }
}
