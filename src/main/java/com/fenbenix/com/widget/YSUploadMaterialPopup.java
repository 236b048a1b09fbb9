/*
 * Reuses the privacy dialog layout with upload texts. The positive button opens the content picker
 * for images, and the other two buttons close the dialog. The picked image is read fully into
 * memory, Base64-encoded without line breaks and sent with the stored soleMark. On success the
 * server's message is shown and the dialog closes; a read failure or server error keeps it open
 * with a toast, so the user can retry.
 */
package com.fenbenix.com.widget;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenbenix.com.R;
import com.fenbenix.com.databinding.YsDialogPrivacyBinding;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import api.ApiHolder;
import utils.PreferenceUtils;
import utils.ToastUtils;

/**
 * Upload material (account tab): the user picks a face photo, which is sent Base64-encoded to
 * capi/userUploadFaceMaterial for the logged-in user.
 */
public class YSUploadMaterialPopup extends DialogFragment {

    /**
     * Created while the fragment is constructed, because registerForActivityResult must be called
     * before the fragment is created.
     */
    private final ActivityResultLauncher<String> picker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::upload);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = YsDialogPrivacyBinding.inflate(inflater, container, false).getRoot();
        ((TextView) root.findViewById(R.id.showTitle)).setText(R.string.ys_upload);
        ((TextView) root.findViewById(R.id.tvContent)).setText(R.string.ys_upload_hint);
        root.findViewById(R.id.btnPositive).setOnClickListener(v -> picker.launch("image/*"));
        root.findViewById(R.id.btnNegative).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());
        return root;
    }

    private void upload(Uri uri) {
        // A null uri means the user backed out of the picker, so nothing is sent.
        if (uri == null)
            return;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // openInputStream can return null. Reading from null throws NullPointerException, which
        // the RuntimeException branch turns into the add_failed toast, as it does for a missing
        // permission.
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks and stops once read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
        } catch (IOException | RuntimeException e) {
            ToastUtils.showToast(getString(R.string.add_failed));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // If no soleMark is stored, the default given here is sent instead.
        params.put("soleMark", PreferenceUtils.getPreferences("soleMark", ""));
        params.put("image", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        // The response is observed with this fragment as lifecycle owner, so delivery depends on
        // the fragment's state.
        ApiHolder.getLoginApi().userUploadFaceMaterial(params).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse>() {
            @Override
            public void onSuccess(YSApiResponse response) {
                ToastUtils.showToast(response.getMessage());
                dismiss();
            }

            @Override
            public void onFail(String errmsg) {
                // The base handling runs first. The error text is then shown and the dialog stays
                // open.
                super.onFail(errmsg);
                ToastUtils.showToast(errmsg);
            }
        }));
    }
}
