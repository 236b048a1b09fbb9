package com.fenbenix.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import host.PhotoBackend;
import utils.PreferenceUtils;

/** Test helper: a user on the stand-in, the screens a flow starts, and waiting for its answers. */
public final class PhotoFlow {
  private final List<ActivityController<?>> started = new ArrayList<>();

  /** A user on the stand-in, logged in as the app's login leaves it; a member only if asked. */
  public String logIn(boolean member) throws Exception {
    PreferenceUtils.clear();
    String user = PhotoBackend.addUser("tester");
    if (member) {
      PhotoBackend.setMember(user, true);
    }
    PreferenceUtils.putPreferences("isLogin", true);
    PreferenceUtils.putPreferences("soleMark", user);
    PreferenceUtils.putPreferences("memberStatus", PhotoBackend.user(user).get("memberStatus"));
    return user;
  }

  public <T extends Activity> T start(Class<T> type, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    started.add(controller);
    settle();
    return controller.get();
  }

  /** Starts the screen that the given one started last, which must be of the given class. */
  public <T extends Activity> T next(Activity from, Class<T> type) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return start(type, intent);
  }

  /** The screen that the given one started last for a result (taken off both of Robolectric's lists). */
  public ShadowActivity.IntentForResult forResult(Activity from) {
    ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
    assertNotNull("nothing started for a result from " + from.getClass().getSimpleName(), started);
    shadowOf(from).getNextStartedActivity();
    return started;
  }

  /** Runs the main looper (and its clock) until the condition holds, for up to 30 s of real time. */
  public void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 30_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        fail("timed out waiting for " + what);
      }
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      Thread.sleep(20);
    }
  }

  public void settle() {
    for (int i = 0; i < 5; i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
  }

  /** A JPEG test photo: a skin-coloured face oval on grey, or plain blue with no face. */
  public static File photo(File file, boolean face) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(face ? Color.rgb(128, 128, 128) : Color.rgb(30, 60, 200));
    if (face) {
      Paint paint = new Paint();
      paint.setColor(Color.rgb(224, 172, 140));
      canvas.drawOval(120, 160, 360, 480, paint);
    }
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
    }
    return file;
  }

  /** Ends every screen this flow started. */
  public void finish() {
    for (ActivityController<?> controller : started) {
      try {
        controller.pause().stop().destroy();
      } catch (RuntimeException alreadyGone) {
        // finished by the flow itself
      }
    }
  }
}
