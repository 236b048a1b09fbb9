/*
 * Walks the AI photo screen from the home tab. For a non-member, each of six tiles opens
 * YSActivityPhotoFixed in its own mode and title, and save leads to YSVipActivity. After the user
 * becomes a member, save opens the photo picker, the picked test photo is processed, and saving
 * writes one image to Pictures whose colours are checked. Native graphics mode lets real bitmaps
 * be drawn, encoded and decoded.
 */
package com.fenbenix.com.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenbenix.com.R;
import com.fenbenix.com.databinding.YsFragmentHomeBinding;
import com.fenbenix.com.ui.PhotoFlow;
import com.fenbenix.com.ui.activity.me.YSVipActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

import host.AppStart;
import host.PhotoBackend;
import utils.LoginUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YSActivityPhotoFixedTest {
  /**
   * The flow records every screen it starts, so tearDown can end them all.
   */
  private final PhotoFlow flow = new PhotoFlow();

  @Before
  public void setUp() throws Exception {
    PhotoBackend.start();
  }

  @After
  public void tearDown() {
    flow.finish();
  }

  /** The photo app's start (its main screen), with the home tab's tiles. */
  private YSHomeFragment home() throws Exception {
    AppCompatActivity main = (AppCompatActivity) AppStart.launch("com.fenbenix.com");
    // Draining the started-activity list drops the screens the launch itself opened, so the next
    // lookup sees only what a tile opens.
    while (shadowOf(main).getNextStartedActivity() != null) {
      // screens the start itself opened
    }
    // The home tab is found among the main activity's fragments by type; with none, the test
    // fails.
    for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof YSHomeFragment) {
        return (YSHomeFragment) fragment;
      }
    }
    throw new AssertionError("no home tab");
  }

  /** Taps a home tile and opens the AI photo screen that it starts. */
  private YSActivityPhotoFixed tap(YSHomeFragment home, View tile) {
    tile.performClick();
    return flow.next(home.requireActivity(), YSActivityPhotoFixed.class);
  }

  @Test
  public void eachTileOpensItsMode_aNonMemberStopsAtTheVipScreen_aMemberGetsThePickedPhotoProcessedAndSaved() throws Exception {
    String user = flow.logIn(false);
    YSHomeFragment home = home();
    YsFragmentHomeBinding tiles = home.binding;
    // The tile at index mode-1 must open mode number mode: the from extra carries the number and
    // the header shows the title at the same index.
    View[] modeTiles = {tiles.menuLayout2, tiles.menuLayout7, tiles.menuLayout6, tiles.menuLayout10, tiles.menuLayout8, tiles.menuLayout1};
    String[] titles = {"黑白上色", "旧照片修复", "细节摄影", "人像照片", "压缩拉伸修复", "漫画"};
    for (int mode = 1; mode <= 6; mode++) {
      YSActivityPhotoFixed screen = tap(home, modeTiles[mode - 1]);
      assertEquals(mode, screen.getIntent().getIntExtra("from", 0));
      assertEquals(titles[mode - 1], ((TextView) screen.findViewById(R.id.tv_head_title)).getText().toString());
      // Without membership, save starts the membership screen; flow.next fails unless that is the
      // screen started.
      screen.findViewById(R.id.save_btn).performClick();
      flow.next(screen, YSVipActivity.class);
    }

    // A fresh start reads the new membership, and isVip turns true only once memberStatus 1 is
    // stored along with isLogin.
    PhotoBackend.setMember(user, true);
    home = home();
    flow.waitUntil("the membership read at the start", LoginUtils::isVip);
    YSActivityPhotoFixed screen = tap(home, home.binding.menuLayout2);
    TextView save = screen.findViewById(R.id.save_btn);
    save.performClick();
    // For a member, the same button starts the picker for a result, and the test answers with one
    // picked file under keyOfEasyPhotosResult.
    ShadowActivity.IntentForResult picker = flow.forResult(screen);
    assertEquals(EasyPhotosActivity.class.getName(), picker.intent.getComponent().getClassName());
    File grey = PhotoFlow.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "grey.jpg"), true);
    ArrayList<Photo> picked = new ArrayList<>();
    picked.add(new Photo("grey.jpg", null, grey.getAbsolutePath()));
    shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
        new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
    // The button's text changing to the save label marks the processed result as ready.
    flow.waitUntil("the processed photo", () -> "保存到本地".equals(save.getText().toString()));

    AppStart.screenshot(screen, "photo-ai-colourise");
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    save.performClick();
    File[] saved = pictures.listFiles();
    // Exactly one file must land in Pictures, so the folder has to be empty before this save.
    assertEquals(1, saved.length);
    // operation 100 (colourise) turns the grey background warm: red over green over blue
    Bitmap result = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
    int pixel = result.getPixel(5, 5);
    // ARGB packs red in bits 16-23, green in 8-15 and blue in 0-7. Pixel (5, 5) lies in the grey
    // background, outside the oval drawn from 120,160 to 360,480.
    int r = pixel >> 16 & 255, g = pixel >> 8 & 255, b = pixel & 255;
    assertTrue("r" + r + " g" + g + " b" + b, r > g + 10 && g > b + 10);
  }
}
