/*
 * Walks the app from a first start to the main screen in one run. The splash notice is agreed to,
 * and the splash screen's next intent is used to build MainActivity. The test then drives the
 * bottom navigation from Files to Settings and back, and opens and closes the import panel. Each
 * step waits on visibility with await because content arrives from DocumentBackend after setup,
 * and screenshots are taken at three points.
 */
package com.selletra.app.view;

import static com.selletra.app.DocTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.selletra.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import host.AppStart;
import host.DocumentBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
  @Test
  public void fromTheStartTheFilesTabThenSettingsAndBackAndTheImportPanel() throws Exception {
    DocumentBackend.start();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.agree)).performClick();
    // Idling the main looper for four seconds runs queued delayed work, so the splash screen can
    // finish and record its next activity before the checks.
    ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
    assertTrue(splash.isFinishing());
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

    // Building from the captured intent gives MainActivity the same extras the splash screen
    // passed to it.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    await(() -> main.findViewById(R.id.list) != null && main.findViewById(R.id.list).isShown());
    assertTrue(((CompoundButton) main.findViewById(R.id.main_navigation_files)).isChecked());
    AppStart.screenshot(main, "document-files");

    main.findViewById(R.id.main_navigation_setting).performClick();
    await(() -> main.findViewById(R.id.name_card) != null && main.findViewById(R.id.name_card).isShown());
    assertFalse(main.findViewById(R.id.list).isShown());
    assertFalse(((CompoundButton) main.findViewById(R.id.main_navigation_files)).isChecked());
    AppStart.screenshot(main, "document-settings");

    main.findViewById(R.id.main_navigation_files).performClick();
    await(() -> main.findViewById(R.id.list).isShown() && !main.findViewById(R.id.name_card).isShown());

    // The panel is fetched before the import button is clicked, so the same view is checked as
    // visible and then as gone after a click on the panel itself.
    View panel = main.findViewById(R.id.import_layout);
    main.findViewById(R.id.main_navigation_import).performClick();
    assertEquals(View.VISIBLE, panel.getVisibility());
    AppStart.screenshot(main, "document-import-panel");
    panel.performClick();
    assertEquals(View.GONE, panel.getVisibility());
  }
}
