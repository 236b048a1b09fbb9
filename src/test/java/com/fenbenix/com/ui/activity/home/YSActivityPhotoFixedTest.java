package com.fenbenix.com.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.TextView;

import com.fenbenix.com.R;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YSActivityPhotoFixedTest {
  private final PhotoFlow flow = new PhotoFlow();

  @Before
  public void setUp() throws Exception {
    PhotoBackend.start();
  }

  @After
  public void tearDown() {
    flow.finish();
  }

  private YSActivityPhotoFixed open(int from) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), YSActivityPhotoFixed.class).putExtra("from", from);
    return flow.start(YSActivityPhotoFixed.class, intent);
  }

  @Test
  public void aNonMemberStopsAtTheVipScreen_aMemberGetsThePickedPhotoProcessedAndSaved() throws Exception {
    flow.logIn(false);
    String[] titles = {"黑白上色", "旧照片修复", "细节摄影", "人像照片", "压缩拉伸修复", "漫画"};
    for (int from = 1; from <= 6; from++) {
      YSActivityPhotoFixed screen = open(from);
      assertEquals(titles[from - 1], ((TextView) screen.findViewById(R.id.tv_head_title)).getText().toString());
      screen.findViewById(R.id.save_btn).performClick();
      flow.next(screen, YSVipActivity.class);
    }

    flow.logIn(true);
    YSActivityPhotoFixed screen = open(1);
    TextView save = screen.findViewById(R.id.save_btn);
    save.performClick();
    ShadowActivity.IntentForResult picker = flow.forResult(screen);
    assertEquals(EasyPhotosActivity.class.getName(), picker.intent.getComponent().getClassName());
    File grey = PhotoFlow.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "grey.jpg"), true);
    ArrayList<Photo> picked = new ArrayList<>();
    picked.add(new Photo("grey.jpg", null, grey.getAbsolutePath()));
    shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
        new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
    flow.waitUntil("the processed photo", () -> "保存到本地".equals(save.getText().toString()));

    AppStart.screenshot(screen, "photo-ai-colourise");
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    save.performClick();
    File[] saved = pictures.listFiles();
    assertEquals(1, saved.length);
    // operation 100 (colourise) turns the grey background warm: red over green over blue
    Bitmap result = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
    int pixel = result.getPixel(5, 5);
    int r = pixel >> 16 & 255, g = pixel >> 8 & 255, b = pixel & 255;
    assertTrue("r" + r + " g" + g + " b" + b, r > g + 10 && g > b + 10);
  }
}
