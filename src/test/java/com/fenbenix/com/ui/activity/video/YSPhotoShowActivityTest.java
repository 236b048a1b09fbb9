/*
 * Drives the photo face-swap screen end to end under Robolectric against PhotoBackend, with a
 * PhotoFlow that logs in, starts screens, follows the activities they start and waits on answers
 * that arrive on other threads. Each test starts the backend and grants the camera permission
 * first, and ends the flow afterwards. The template helper builds the launch intent from
 * PhotoAiBackend's template list, and YSVideoShowActivityTest reuses it for the video screen.
 */
package com.fenbenix.com.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.com.R;
import com.fenbenix.com.model.YSTempInfo;
import com.fenbenix.com.ui.PhotoFlow;
import com.fenbenix.com.ui.activity.me.YSVipActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import host.AppStart;
import host.PhotoAiBackend;
import host.PhotoBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YSPhotoShowActivityTest {
  /**
   * JUnit makes a new test instance for each test method, so each test gets its own PhotoFlow.
   */
  private final PhotoFlow flow = new PhotoFlow();

  @Before
  public void setUp() throws Exception {
    PhotoBackend.start();
    // Granting CAMERA on the application's shadow means screens that check this permission find it
    // already held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
  }

  @After
  public void tearDown() {
    flow.finish();
  }

  /** The stand-in's template with this id, as the template grid hands it on. */
  static Intent template(Class<?> screen, int id) {
    Gson gson = new Gson();
    // The round trip through Gson turns the backend's template object into the app's
    // TemplateListBean by matching JSON field names. Ids count from 1, so id 38 reads list index
    // 37.
    YSTempInfo.TemplateListBean info = gson.fromJson(gson.toJson(PhotoAiBackend.TEMPLATES.get(id - 1)), YSTempInfo.TemplateListBean.class);
    return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("info", info);
  }

  @Test
  public void aMemberSwapsTheFaceOfAPhotoTemplateAndSavesIt() throws Exception {
    // Logged in without membership, the action button leads to the VIP screen instead of the swap.
    flow.logIn(false);
    YSPhotoShowActivity show = flow.start(YSPhotoShowActivity.class, template(YSPhotoShowActivity.class, 38));
    show.findViewById(R.id.photo_show_button).performClick();
    flow.next(show, YSVipActivity.class);

    // Logging in again as a member makes the same button open the photo chooser.
    flow.logIn(true);
    show.findViewById(R.id.photo_show_button).performClick();
    YSChooseActivity choose = flow.next(show, YSChooseActivity.class);
    choose.findViewById(R.id.left_layout).performClick();
    // Lets the work queued by the choose screen run before the detect screen is looked up.
    flow.settle();
    YSDetectActivity detect = flow.next(choose, YSDetectActivity.class);
    // The merge result arrives on a background answer, so the test polls until the result view is
    // shown.
    flow.waitUntil("the face merge", () -> show.findViewById(R.id.photo_show_result).getVisibility() == View.VISIBLE);
    assertTrue(detect.isFinishing() && choose.isFinishing());
    TextView button = show.findViewById(R.id.photo_show_button);
    // After the merge, the same button carries the save label and leads to the keep screen.
    assertEquals("保存", button.getText().toString());

    AppStart.screenshot(show, "photo-ai-photo-swap");
    button.performClick();
    YSKeepActivity keep = flow.next(show, YSKeepActivity.class);
    File saved = new File(keep.filePath);
    assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved.getParentFile());
    // the template's face oval now holds the photo's face colour, outside it the template's own
    int face = BitmapFactory.decodeFile(saved.getAbsolutePath()).getPixel(180, 200);
    // Shifting right by 8 and masking with 255 gives the green byte, and masking alone gives the
    // blue byte. Each must lie within 16 of 172 and 140; red is not checked.
    assertTrue(Math.abs((face >> 8 & 255) - 172) < 16 && Math.abs((face & 255) - 140) < 16);
  }

  @Test
  public void theSavedScreenWithoutAMediaTypeSharesNothingToAWeChatChat() {
    // Started with no extras at all, so the keep screen has no media type.
    YSKeepActivity keep = flow.start(YSKeepActivity.class, new Intent(RuntimeEnvironment.getApplication(), YSKeepActivity.class));
    keep.binding.actionLayout.performClick();
    flow.settle();
    // Nothing is started after the share click, not even a chooser.
    assertNull(shadowOf(keep).getNextStartedActivity());
  }
}
