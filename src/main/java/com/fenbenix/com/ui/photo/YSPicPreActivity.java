/*
 * Shows the picture at the "path" extra and, on save, passes it to FileUtils.copyPrivateToPicture
 * and finishes. Whether saving is allowed depends on the "isFree" extra, the IS_OPEN_VIP and
 * isLogin preferences and LoginUtils.isVip; blocked users are sent to the login or VIP screen
 * instead. When the screen finishes, onDestroy deletes the shown file.
 */
package com.fenbenix.com.ui.photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.ui.activity.me.YSLoginActivity;
import com.fenbenix.com.ui.activity.me.YSVipActivity;

import java.io.File;

import utils.PreferenceUtils;
import utils.LoginUtils;
import utils.IntentUtils;

public class YSPicPreActivity extends YSBaseActivity {
    public TextView saveButton;
    public String sourcePath;
    public ImageView previewImage;

    private void init() {
        if (!TextUtils.isEmpty(sourcePath)) {
            // centerInside only shrinks the picture to fit the view and never crops it.
            Glide.with(this).load(sourcePath).apply(new RequestOptions().centerInside().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)).into(previewImage);
        }

    }

    public static void startSaveFile(YSPicPreActivity activity) {
        activity.saveFile();
    }

    /**
     * The copy call comes before finish, because finishing leads onDestroy to delete sourcePath.
     */
    private void saveFile() {
        FileUtils.copyPrivateToPicture(this, sourcePath);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_pic_pre, null);
        saveButton = view.findViewById(R.id.ysokbtn);
        previewImage = view.findViewById(R.id.yssize_pre);
        view.findViewById(R.id.ysback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing "isFree" extra counts as free. A paid picture with IS_OPEN_VIP on (the
                // default) needs a login and VIP status: a user who is not logged in goes to the
                // login screen, and a logged-in user without VIP goes to the VIP screen. In both
                // cases this screen stays open and the file is kept.
                if (getIntent().getBooleanExtra("isFree", true)) {
                    startSaveFile(YSPicPreActivity.this);
                } else {
                    if (PreferenceUtils.getPreferences("IS_OPEN_VIP", true)) {
                        //需要会员
                        if (!PreferenceUtils.getPreferences("isLogin", false)) {
                            //登录页面
                            IntentUtils.intentActivity(YSPicPreActivity.this, YSLoginActivity.class);
                        } else {
                            //是否会员
                            if (LoginUtils.isVip()) {
                                startSaveFile(YSPicPreActivity.this);
                            } else {
                                IntentUtils.intentActivity(YSPicPreActivity.this, YSVipActivity.class);
                            }

                        }
                    } else {
                        //不需要会员
                        startSaveFile(YSPicPreActivity.this);
                    }
                }
            }
        });
        // The path is read before init runs, because init loads whatever sourcePath holds at that
        // point.
        sourcePath = getIntent().getStringExtra("path");
        setContentView(view);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The file at sourcePath is deleted when this screen finishes, saved or not, so it must be
        // a temporary file this screen owns; a screen recreated after a configuration change keeps it.
        if (isFinishing() && !TextUtils.isEmpty(sourcePath))  {
            File file = new File(sourcePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    private void showVipDialog() {
    }
}
