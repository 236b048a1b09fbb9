/*
 * Reads the template from the "info" extra and closes at once if it is missing. The one button has
 * two roles decided by result: before a merge it runs the login and membership checks and opens
 * YSChooseActivity; after one it saves. The face photo path arrives through the bus key
 * DETECT_SUCCESS into fuse, which sends it Base64-encoded with the template id to teToFaceFusion
 * and decodes the returned Base64 image into resultImage.
 */
package com.fenbenix.com.ui.activity.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.model.YSImageResultInfo;
import com.fenbenix.com.model.YSTempInfo;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;
import com.fenbenix.com.tools.BitmapUtils;
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.tools.YSLiveDataBus;
import com.fenbenix.com.ui.activity.me.YSLoginActivity;
import com.fenbenix.com.ui.activity.me.YSVipActivity;
import com.fenbenix.com.ui.adapter.YSPhotoAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiHolder;
import utils.LoginUtils;
import utils.IntentUtils;
import utils.PreferenceUtils;
import utils.ToastUtils;

/**
 * Photo template: shows the template picture; "face swap" takes a face photo (YSChooseActivity,
 * then YSDetectActivity) and merges it into the template on the server (capi/BdFaceMerge); the
 * result is then saved and shown by YSKeepActivity.
 */
public class YSPhotoShowActivity extends YSBaseActivity {
    public YSTempInfo.TemplateListBean template;
    /**
     * Base64 of the merged picture; null until a merge succeeds, and its presence switches the
     * button from choosing a photo to saving.
     */
    public String result;
    public ImageView resultImage;
    public TextView actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_activity_photo_show);
        template = (YSTempInfo.TemplateListBean) getIntent().getSerializableExtra("info");
        // Without a template there is nothing to show or merge, so the screen finishes before any
        // view is set up.
        if (template == null) {
            finish();
            return;
        }
        // The template is shown through the list adapter as a one-item list.
        List<YSTempInfo.TemplateListBean> templates = new ArrayList<>();
        templates.add(template);
        RecyclerView list = findViewById(R.id.photo_show_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new YSPhotoAdapter(this, templates));
        ((TextView) findViewById(R.id.photo_show_title)).setText(template.getDesc());
        resultImage = findViewById(R.id.photo_show_result);
        actionButton = findViewById(R.id.photo_show_button);
        findViewById(R.id.photo_show_back).setOnClickListener(v -> finish());
        actionButton.setOnClickListener(v -> {
            if (result != null) save();
            else choosePhoto();
        });
        // DETECT_SUCCESS is a one-shot key on the bus, so a path posted before this screen
        // subscribed is not replayed; only later detections reach fuse, delivered while or once
        // the screen is started.
        YSLiveDataBus.get().with("DETECT_SUCCESS", String.class).observe(this, this::fuse);
    }

    private void choosePhoto() {
        if (!LoginUtils.isLogin()) {
            IntentUtils.intentActivity(this, YSLoginActivity.class);
            return;
        }
        // The membership screen is shown only when membership is switched on, the template's
        // vipLevel is non-zero and the user is no member; otherwise the template is free to use.
        if (LoginUtils.isOpenVip() && template.getVipLevel() != 0 && !LoginUtils.isVip()) {
            startActivityForResult(new Intent(this, YSVipActivity.class), 1);
            return;
        }
        // The chooser is started without a result; the face path comes back only through
        // DETECT_SUCCESS.
        startActivity(new Intent(this, YSChooseActivity.class).putExtra("type", "photo"));
    }

    /** Sends the detected face photo with the template's id; the reply's image is the result. */
    private void fuse(String path) {
        String image = FileUtils.imageToBase64(path);
        // A path that cannot be read gives null and the merge is skipped with no message.
        if (TextUtils.isEmpty(image)) return;
        showLoadingDialog(getString(R.string.ys_face_swapping));
        HashMap<String, String> params = new HashMap<>();
        params.put("image", image);
        params.put("templateId", template.getTemplateId());
        params.put("soleMark", PreferenceUtils.getPreferences("soleMark", ""));
        ApiHolder.getLoginApi().teToFaceFusion(params).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSImageResultInfo>>() {
            @Override
            public void onSuccess(YSApiResponse<YSImageResultInfo> response) {
                // A success without an image still counts as a failed swap and leaves result
                // unchanged.
                if (response.getData() != null && !TextUtils.isEmpty(response.getData().getImage())) {
                    result = response.getData().getImage();
                    resultImage.setImageBitmap(BitmapUtils.stringToBitmap(result));
                    resultImage.setVisibility(View.VISIBLE);
                    // From here the button saves instead of choosing a photo.
                    actionButton.setText(R.string.ys_save);
                } else {
                    ToastUtils.showToast(getString(R.string.ys_face_swap_failed));
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialog();
            }
        }));
    }

    /** Writes the result as a JPEG, copies it to the pictures folder and shows it saved. */
    private void save() {
        // The picture is decoded again from result rather than taken from resultImage.
        Bitmap bitmap = BitmapUtils.stringToBitmap(result);
        // outputDir is set by FileUtils.init; the millisecond time keeps names apart.
        File file = new File(FileUtils.outputDir, "IMG-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            ToastUtils.showToast(getString(R.string.ys_face_swap_failed));
            return;
        }
        // copyPrivateToPicture returns null when the copy cannot be opened, in which case the
        // private file's path is passed on.
        File saved = FileUtils.copyPrivateToPicture(this, file.getAbsolutePath());
        startActivity(new Intent(this, YSKeepActivity.class)
                .putExtra("type", "img")
                .putExtra("path", saved != null ? saved.getAbsolutePath() : file.getAbsolutePath())
                .putExtra("height", bitmap.getHeight()));
    }
}
