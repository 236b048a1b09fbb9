/*
 * Base screen that registers itself with the app's activity manager from onCreate until onDestroy,
 * and keeps one lazily made loading dialog that is closed before the screen goes away.
 */
package com.fenbenix.com.baseac;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.widget.dialog.LoadingDialog;

import util.AppHelper;
import utils.ToastUtils;

/** Base of the photo app's screens: a loading dialog and toasts. */
public class YSBaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileUtils.init(this);
        AppHelper.getAppManager().addActivity(this);
    }

    public void showLoadingDialog(String message) {
        // A dialog cannot be shown on a window that is closing, so a finishing screen skips it.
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
        // Closes the dialog before destruction so it does not outlive the screen's window.
        dismissDialog();
        AppHelper.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
