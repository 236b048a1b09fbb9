/*
 * Builds a popup around one VersionInfo. initData fills the two text views and wires both buttons,
 * so it must run before the popup is shown for them to work. A tap outside does not close the
 * popup.
 */
package com.fenbenix.com.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.com.R;
import com.fenbenix.com.databinding.YsBaseUpdatePopBinding;
import com.fenbenix.com.model.YSDetection;

import razerdp.basepopup.BasePopupWindow;
import utils.ToastUtils;

/**
 * The "new version" prompt: the server's version and what it brings, an update button that opens
 * the app's page in the app store, and a close button.
 */
public class YSUpdatePop extends BasePopupWindow {

    private final Activity activity;
    private final YSDetection.VersionInfo info;
    private final YsBaseUpdatePopBinding binding;

    public YSUpdatePop(Activity activity, YSDetection.VersionInfo info) {
        super(activity);
        this.activity = activity;
        this.info = info;
        binding = YsBaseUpdatePopBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setOutSideDismiss(false);
    }

    public YSUpdatePop initData() {
        View root = binding.getRoot();
        ((TextView) root.findViewById(R.id.ys_id_2131362947))
                .setText(activity.getString(R.string.ys_update_title, info.vcode));
        ((TextView) root.findViewById(R.id.ys_id_2131363007)).setText(info.vintroduce);
        TextView update = root.findViewById(R.id.ys_id_2131363044);
        update.setText(R.string.ys_update_now);
        update.setOnClickListener(v -> {
            // The popup closes before the store is asked, so it is gone whether or not the store
            // opens.
            dismiss();
            try {
                // The market: scheme needs an installed app that handles it. Without one,
                // startActivity throws ActivityNotFoundException and the user sees
                // ys_update_no_store instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(activity.getString(R.string.ys_update_no_store));
            }
        });
        root.findViewById(R.id.ys_id_2131362883).setOnClickListener(v -> dismiss());
        // Returns the popup itself so construction, initData and showing can be chained.
        return this;
    }
}
