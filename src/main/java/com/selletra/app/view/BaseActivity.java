package com.selletra.app.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.selletra.app.MyApplication;

/**
 * Base of the document app's screens: onCreate runs initView then initData; snackbarView is the view
 * that messages are shown on.
 */
public class BaseActivity extends AppCompatActivity {
  /**
   * Per instance, so each screen logs under its own class name.
   */
  public final String TAG = getClass().getSimpleName();
  private View snackbarView;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initView runs inside onCreate after super, so setContentView belongs there; initData follows
    // once the views exist.
    initView();
    initData();
  }

  public void initView() {
  }

  public void initData() {
  }

  @Nullable
  public View getSnackbarView() {
    return snackbarView;
  }

  public void setSnackbarView(@Nullable View snackbarView) {
    this.snackbarView = snackbarView;
  }

  public MyApplication getSysApplication() {
    // The cast holds only while the manifest's application class is MyApplication.
    return (MyApplication) getApplication();
  }
}
