package com.selletra.app;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.selletra.app.view.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import host.DocumentBackend;

/** Shared steps of the document app's tests. */
public final class DocTesting {
  private DocTesting() {}

  /** Runs the main looper until the condition holds (network and store answers arrive on it). */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    // Up to 500 rounds before failing: the looper clock moves 500 × 20 ms = 10 s, and the real
    // wait is at least 500 × 10 ms = 5 s.
    for (int i = 0; i < 500; i++) {
      ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
      // Checked only after idling, so posted work runs once even when the condition already holds.
      if (condition.getAsBoolean()) {
        return;
      }
      Thread.sleep(10);
    }
    throw new AssertionError("timed out");
  }

  /** A screen of the app's own base class showing the fragment. */
  public static ActivityController<BaseActivity> host(Fragment fragment) {
    ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
    // commitNow attaches the fragment before returning; the idle then runs what its start posted.
    controller.get().getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();
    ShadowLooper.idleMainLooper();
    return controller;
  }

  /** A user signed in with WeChat on the backend, stored in the app as the settings screen stores it. */
  public static Map<String, Object> signedIn(String nickname) throws Exception {
    DocumentBackend.start();
    Map<String, Object> user = DocumentBackend.userByName(nickname);
    // wxId is derived from the nickname, so repeated calls reach the same backend user.
    if (user == null) {
      okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
      client.newCall(new okhttp3.Request.Builder().url("http://127.0.0.1:8089/doc/wxLogin")
          .post(new okhttp3.FormBody.Builder().add("wxId", "o_" + nickname).add("nickname", nickname)
              .add("headImg", "").add("sex", "1").build()).build()).execute().close();
      user = DocumentBackend.userByName(nickname);
    }
    org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE)
        .edit().putString("UserInfo", new Gson().toJson(user)).commit();
    return user;
  }
}
