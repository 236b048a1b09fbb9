/*
 * Covers the video face-swap screen: the membership gate, detection from a camera or media-store
 * photo, the optional face comparison, polling the swap task, playback, saving and sharing, and
 * paging through templates. Small helpers open the screen with a template, find the current page's
 * player, start detection directly on a generated photo, and wait for an activity that is started
 * from a background answer. Tests can replace one backend endpoint with PhotoBackend.endpoint to
 * count calls or change the reply.
 */
package com.fenbenix.com.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.com.R;
import com.fenbenix.com.ui.PhotoFlow;
import com.fenbenix.com.ui.activity.me.YSVipActivity;
import com.fenbenix.com.widget.YSCustomGsyVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import host.AppStart;
import host.PhotoAiBackend;
import host.PhotoBackend;
import utils.LoginUtils;
import utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YSVideoShowActivityTest {
  private final PhotoFlow flow = new PhotoFlow();

  @Before
  public void setUp() throws Exception {
    PhotoBackend.start();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
  }

  @After
  public void tearDown() {
    flow.finish();
  }

  private YSVideoShowActivity open(int template) {
    // Template ids index PhotoAiBackend.TEMPLATES from 1, as in YSPhotoShowActivityTest.template.
    return flow.start(YSVideoShowActivity.class, YSPhotoShowActivityTest.template(YSVideoShowActivity.class, template));
  }

  private YSCustomGsyVideo player(YSVideoShowActivity show) {
    // The current page must already be laid out, because findViewByPosition returns null for a
    // position that has no view.
    return show.layoutManager.findViewByPosition(show.position).findViewById(R.id.custom_player);
  }

  /** A face photo through the face check, as the choose screen hands it on. */
  private YSDetectActivity detect(String name) throws Exception {
    // The second argument true asks for a photo that has a face; the no-face test passes false.
    File photo = PhotoFlow.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), true);
    return flow.start(YSDetectActivity.class, new Intent(RuntimeEnvironment.getApplication(), YSDetectActivity.class)
        .putExtra("type", "video").putExtra("path", photo.getAbsolutePath()));
  }

  private <T extends Activity> T nextWhenStarted(Activity from, Class<T> type) throws Exception {
    // peekNextStartedActivity leaves the intent in place, so flow.next can still take it once it
    // has been queued.
    flow.waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
    return flow.next(from, type);
  }

  @Test
  public void aCameraPhotoPassesDetectionAndComparison_aMemberGetsTheVideoPlayedSavedAndShared() throws Exception {
    String user = flow.logIn(false);
    YSVideoShowActivity show = open(2);
    show.binding.filterButton.performClick();
    // As a non-member, the filter button starts the VIP screen for a result.
    ShadowActivity.IntentForResult vip = flow.forResult(show);
    assertEquals(YSVipActivity.class.getName(), vip.intent.getComponent().getClassName());
    PhotoBackend.setMember(user, true);
    // The backend marks the user as a member before RESULT_OK comes back, so the refresh that
    // follows reads the new status.
    shadowOf(show).receiveResult(vip.intent, Activity.RESULT_OK, null);
    flow.waitUntil("the refreshed membership", LoginUtils::isVip);

    // With this preference set, the show screen starts the compare screen between detection and
    // the swap.
    PreferenceUtils.putPreferences("IS_OPEN_FACE_COMPARE", true);
    show.binding.filterButton.performClick();
    YSChooseActivity choose = flow.next(show, YSChooseActivity.class);
    choose.binding.bottomLayout.performClick();
    YSDetectActivity detect = nextWhenStarted(choose, YSDetectActivity.class);
    // The compare screen is started by the show screen, not by detect or choose, which both
    // finish.
    YSFaceCompareActivity compare = nextWhenStarted(show, YSFaceCompareActivity.class);
    assertTrue(detect.isFinishing() && choose.isFinishing());
    compare.binding.overlayPanel.performClick();
    flow.waitUntil("the swapped video", () -> !TextUtils.isEmpty(show.videoUrl));
    assertTrue(compare.isFinishing());
    // A poll count above PROCESSING_POLLS shows that the screen kept polling the task through
    // every processing answer until the video came.
    assertTrue((Integer) PhotoAiBackend.TASKS.get(show.taskId).get("polls") > PhotoAiBackend.PROCESSING_POLLS);
    flow.waitUntil("the player", () -> show.videoUrl.equals(player(show).getUrl()));
    // A member's video gets no watermark views.
    assertEquals(0, show.binding.watermarkContainer.getChildCount());

    show.binding.titleText.performClick();
    YSKeepActivity keep = nextWhenStarted(show, YSKeepActivity.class);
    File download = new File(keep.filePath);
    File movie = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), download.getName());
    // The copy in the public Movies folder has the same name and length as the downloaded file,
    // and it is not empty.
    assertTrue(movie.length() > 0 && movie.length() == download.length());

    AppStart.screenshot(keep, "photo-ai-video-saved");
    keep.binding.shareButton.performClick();
    Intent chooser = shadowOf(keep).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real share intent, whose EXTRA_STREAM is a FileProvider URI for the
    // downloaded file.
    Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("com.fenbenix.com.fileprovider", shared.getAuthority());
    assertTrue(shared.getPath().endsWith(download.getName()));
  }

  @Test
  public void aPhotoPickedFromTheMediaStoreGoesThroughDetectionToTheSwap() throws Exception {
    flow.logIn(false);
    YSVideoShowActivity show = open(1);
    show.binding.filterButton.performClick();
    YSChooseActivity choose = flow.next(show, YSChooseActivity.class);
    choose.binding.secondImage.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // This dialog entry starts an ACTION_PICK for a result.
    dialog.findViewById(R.id.txt_likes).performClick();
    ShadowActivity.IntentForResult pick = flow.forResult(choose);
    assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
    Uri image = Uri.parse("content://media/external/images/media/7");
    File photo = PhotoFlow.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"), true);
    // The shadow ContentResolver serves the generated photo for this URI, so the choose screen can
    // read the picked image.
    shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(image, new FileInputStream(photo));
    shadowOf(choose).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));

    YSDetectActivity detect = nextWhenStarted(choose, YSDetectActivity.class);
    flow.waitUntil("the swapped video", () -> !TextUtils.isEmpty(show.videoUrl));
    assertTrue(detect.isFinishing());
    flow.waitUntil("the player", () -> show.videoUrl.equals(player(show).getUrl()));
  }

  @Test
  public void aPhotoWithoutAFaceIsRefusedWithTheServersMessage() throws Exception {
    flow.logIn(false);
    File photo = PhotoFlow.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "blue.jpg"), false);
    YSDetectActivity detect = flow.start(YSDetectActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), YSDetectActivity.class)
            .putExtra("type", "video").putExtra("path", photo.getAbsolutePath()));
    // Detection ends itself once the server reports that no face was found.
    flow.waitUntil("the refusal", detect::isFinishing);
    assertEquals("未检测到人脸，请换一张正脸照片", ShadowToast.getTextOfLatestToast());
    // A refused photo leads to no further screen.
    assertFalse(shadowOf(detect).peekNextStartedActivity() != null);
  }

  @Test
  public void aSwapIsShownOnItsOwnTemplateAfterTheUserSwipedOn_andFurtherTemplatesComeAsNewPages() throws Exception {
    flow.logIn(true);
    YSVideoShowActivity show = open(1);
    // Waits for the first extra page to arrive before the observer is registered, so only later
    // inserts are recorded.
    flow.waitUntil("the next templates", () -> show.templateList.size() == 11);
    List<String> inserted = new ArrayList<>();
    // Records each insertion as "start+count". A full data-set refresh does not call
    // onItemRangeInserted, so only range inserts appear in the list.
    show.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onItemRangeInserted(int start, int count) {
        inserted.add(start + "+" + count);
      }
    });
    detect("face.jpg");
    // A non-empty taskId means the swap request has been accepted and is being polled.
    flow.waitUntil("the swap task", () -> !show.taskId.isEmpty());
    // the fifth page from the end asks for the next templates
    show.binding.pager.setCurrentItem(6, false);
    flow.waitUntil("the swapped video", () -> !TextUtils.isEmpty(show.videoUrl));
    // With 11 templates, item 6 is five from the end, so it asks for the next page. Once the swap
    // is done, the pager returns to item 0, the template the swap was made for.
    assertEquals(0, show.binding.pager.getCurrentItem());
    flow.waitUntil("the player", () -> show.videoUrl.equals(player(show).getUrl()));
    flow.waitUntil("the templates after those", () -> show.templateList.size() == 21);
    // One insert of 10 items at position 11 takes the list from 11 to 21.
    assertEquals(List.of("11+10"), inserted);
  }

  @Test
  public void aVideoAnsweredAtOnceIsShown_andTheNextPhotoMakesAnotherOne() throws Exception {
    flow.logIn(true);
    AtomicInteger swaps = new AtomicInteger();
    // a server that answers with the video itself, without a task to poll
    PhotoBackend.endpoint("videoInTheFace", form -> {
      swaps.incrementAndGet();
      return Map.of("videoUrl", PhotoAiBackend.MEDIA + "template/2.mp4");
    });
    YSVideoShowActivity show = open(1);
    detect("first.jpg");
    flow.waitUntil("the player", () -> !TextUtils.isEmpty(show.videoUrl) && show.videoUrl.equals(player(show).getUrl()));
    detect("second.jpg");
    // Both photos are swapped once each, so the count reaches exactly 2.
    flow.waitUntil("a second swap", () -> swaps.get() == 2);
  }

  @Test
  public void theFaceCompareAsksOnceForEachPhoto_andEndsItsWaitWhenAPhotoCannotBeRead() throws Exception {
    flow.logIn(true);
    AtomicInteger compares = new AtomicInteger();
    // not the same person
    PhotoBackend.endpoint("compareFace", form -> {
      compares.incrementAndGet();
      return "10.0";
    });
    File photo = PhotoFlow.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg"), true);
    YSFaceCompareActivity compare = flow.start(YSFaceCompareActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), YSFaceCompareActivity.class).putExtra("photo", photo.getAbsolutePath()));
    for (int photos = 1; photos <= 2; photos++) {
      // The loop variable changes on each pass, so the lambda captures a copy that does not
      // change.
      int asked = photos;
      compare.binding.overlayPanel.performClick();
      // The compare request has been answered once the count reaches this pass and the waiting
      // dialog is closed.
      flow.waitUntil("the refusal", () -> compares.get() >= asked && !ShadowDialog.getLatestDialog().isShowing());
      PhotoBackend.awaitAnswers();
      // awaitAnswers lets any further request finish, so the exact count proves one comparison per
      // click and no repeats.
      assertEquals(photos, compares.get());
    }
    assertEquals("识别错误，非本人！", ShadowToast.getTextOfLatestToast());

    // With its photo deleted, the compare screen cannot read the image. It then ends its wait with
    // the failure toast and closes the dialog.
    new File(compare.photoPath).delete();
    compare.binding.overlayPanel.performClick();
    flow.waitUntil("the failure", () -> "图片处理失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }
}
