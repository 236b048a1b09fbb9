// The start runner (test side): under Robolectric, the host here, it starts the backend stand-in, launches
// an app's LAUNCHER activity, lets it settle, writes a PNG of the screen (the activity and the dialogs
// over it) to target/screens/ and prints the texts that the screen shows. Run through StartDocumentApp /
// StartPhotoApp (README).
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public final class AppStart {
  private AppStart() {}

  /** Launches the LAUNCHER activity whose class is in the given package, and shows its first screen. */
  public static Activity launch(String packagePrefix) throws Exception {
    BackendServer.start();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(main, 0)) {
      String name = info.activityInfo.name;
      if (name.startsWith(packagePrefix)) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, new Intent(main).setClassName(
            RuntimeEnvironment.getApplication(), name)).setup().get();
        settle();
        return activity;
      }
    }
    throw new IllegalStateException("no LAUNCHER activity in " + packagePrefix);
  }

  /** Runs the main looper for a second of the app's time, so that posted and delayed work is done. */
  public static void settle() {
    for (int i = 0; i < 10; i++) {
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
    ShadowLooper.idleMainLooper();
  }

  /** The shown screen: the activity's window, then each shown dialog's window centred over it. */
  public static File screenshot(Activity activity, String name) throws Exception {
    View root = activity.getWindow().getDecorView();
    int width = Math.max(root.getWidth(), 1);
    int height = Math.max(root.getHeight(), 1);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    root.draw(canvas);
    for (Dialog dialog : shownDialogs()) {
      View view = dialog.getWindow().getDecorView();
      canvas.save();
      canvas.translate((width - view.getWidth()) / 2f, (height - view.getHeight()) / 2f);
      view.draw(canvas);
      canvas.restore();
    }
    File file = new File("target/screens/" + name + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  public static List<Dialog> shownDialogs() {
    List<Dialog> shown = new ArrayList<>();
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing()) {
        shown.add(dialog);
      }
    }
    return shown;
  }

  /** The texts of the visible TextViews (buttons included) of the activity and its shown dialogs. */
  public static List<String> texts(Activity activity) {
    List<String> texts = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), texts);
    for (Dialog dialog : shownDialogs()) {
      collect(dialog.getWindow().getDecorView(), texts);
    }
    return texts;
  }

  private static void collect(View view, List<String> into) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        into.add(text.toString());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), into);
      }
    }
  }

  /** What the start commands print: where the PNG is and each text on the screen. */
  public static void show(Activity activity, String name) throws Exception {
    File png = screenshot(activity, name);
    System.out.println("screen: " + png.getPath() + " (" + activity.getClass().getName() + ")");
    for (String text : texts(activity)) {
      System.out.println("text: " + text);
    }
  }
}
