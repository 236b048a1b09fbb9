package com.fenbenix.com.baseac;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.com.widget.dialog.LoadingDialog;

import utils.ToastUtils;

/** Base of the photo app's screens: a loading dialog and toasts. */
public class YSBaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    public void showLoadingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(message);
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
