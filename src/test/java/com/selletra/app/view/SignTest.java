package com.selletra.app.view;

import static com.selletra.app.view.Docs.colorAt;
import static com.selletra.app.view.Docs.near;
import static com.selletra.app.view.Docs.nextStarted;
import static com.selletra.app.view.Docs.open;
import static com.selletra.app.view.Docs.page;
import static com.selletra.app.view.Docs.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selletra.app.MyApplication;
import com.selletra.app.R;
import com.selletra.app.data.Pdf;

import database.PdfDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignTest {
  private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

  /** A stored two-page white document, opened in SignActivity with its pages shown. */
  private SignActivity openStored(Pdf[] stored) throws Exception {
    File file = Docs.pdf(new File(app.getFilesDir(), "pdf/stored.pdf"), Color.WHITE, Color.WHITE);
    stored[0] = new Pdf(1L, "Contract", file.getPath(), 1L, 1L, "");
    Thread store = new Thread(() -> PdfDatabase.insertPDF(app, stored[0]));
    store.start();
    store.join();
    SignActivity sign = open(SignActivity.class, new Intent(app, SignActivity.class).putExtra("pdf", stored[0]));
    ViewPager2 pages = sign.findViewById(R.id.viewPage);
    waitFor(() -> pages.getAdapter() != null);
    host.AppStart.settle();
    assertEquals(2, pages.getAdapter().getItemCount());
    assertEquals("1/2", ((TextView) sign.findViewById(R.id.index)).getText().toString());
    return sign;
  }

  private static void toPage2(SignActivity sign) {
    ((ViewPager2) sign.findViewById(R.id.viewPage)).setCurrentItem(1, false);
    host.AppStart.settle();
    assertEquals("2/2", ((TextView) sign.findViewById(R.id.index)).getText().toString());
  }

  /** Clicks the cell of the bottom panel's list at position (0 is "add"). */
  private static void clickPanel(SignActivity sign, int position) {
    RecyclerView list = sign.findViewById(R.id.navigation_bottom_detail_list);
    host.AppStart.settle();
    list.getChildAt(position).performClick();
    host.AppStart.settle();
  }

  @Test
  public void aPickedSignatureIsSavedOnPage2() throws Exception {
    Pdf[] stored = new Pdf[1];
    SignActivity sign = openStored(stored);
    toPage2(sign);
    sign.findViewById(R.id.sign).performClick();
    clickPanel(sign, 0);
    Intent pick = nextStarted();
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    File photo = Docs.image(new File(app.getCacheDir(), "ink.png"), 200, 100, Color.BLUE);
    shadowOf(sign).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    Intent edit = nextStarted();
    Activity editor = open(PhotoEditActivity.class, edit);
    editor.findViewById(R.id.ok).performClick();
    shadowOf(sign).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    host.AppStart.settle();

    sign.findViewById(R.id.toolbar_operator).performClick();
    waitFor(sign::isFinishing);
    assertTrue(sign.isFinishing());
    assertEquals(2, Docs.pageCount(stored[0].path));
    BufferedImage page1 = page(stored[0].path, 0);
    BufferedImage page2 = page(stored[0].path, 1);
    assertTrue(near(Color.WHITE, colorAt(page1, 0.5, 0.5)));
    assertTrue(near(Color.BLUE, colorAt(page2, 0.5, 0.5)));
    assertTrue(near(Color.WHITE, colorAt(page2, 0.05, 0.05)));
    Pdf saved = (Pdf) sign.getIntent().getSerializableExtra("pdf");
    assertNotEquals(saved.createTime, saved.lastModifyTime);
    assertTrue(app.getPdfDataChanged());
  }

  @Test
  public void anImportedSealIsKeptMattedAndListedForPlacing() throws Exception {
    File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    File photo = Docs.image(new File(dcim, "seal.png"), 120, 120, Color.WHITE);
    android.graphics.Bitmap ring = android.graphics.Bitmap.createBitmap(120, 120, android.graphics.Bitmap.Config.ARGB_8888);
    ring.eraseColor(Color.WHITE);
    new android.graphics.Canvas(ring).drawRect(40, 40, 80, 80, new android.graphics.Paint() {{ setColor(Color.RED); }});
    try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
      ring.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    PhotoPickerActivity picker = open(PhotoPickerActivity.class,
        new Intent(app, PhotoPickerActivity.class).putExtra("isCreatePdf", false));
    ((RecyclerView) picker.findViewById(R.id.list)).getChildAt(0).performClick();
    Intent detailIntent = nextStarted();
    Activity detail = open(PhotoPickerDetailActivity.class, detailIntent);
    detail.findViewById(R.id.select).performClick();
    detail.findViewById(R.id.ok).performClick();
    shadowOf(picker).receiveResult(detailIntent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
    picker.findViewById(R.id.ok).performClick();
    Intent sealIntent = nextStarted();
    assertEquals(ImportSealActivity.class.getName(), sealIntent.getComponent().getClassName());
    Activity importer = open(ImportSealActivity.class, sealIntent);
    importer.findViewById(R.id.erase).performClick();
    importer.findViewById(R.id.ok).performClick();
    File[] seals = new File(app.getFilesDir(), "seal").listFiles();
    assertEquals(1, seals.length);
    android.graphics.Bitmap kept = android.graphics.BitmapFactory.decodeFile(seals[0].getPath());
    assertEquals(0, Color.alpha(kept.getPixel(5, 5)));
    assertEquals(Color.RED, kept.getPixel(60, 60));

    SignActivity sign = openStored(new Pdf[1]);
    sign.findViewById(R.id.seal).performClick();
    RecyclerView list = sign.findViewById(R.id.navigation_bottom_detail_list);
    assertEquals(2, list.getAdapter().getItemCount());
    clickPanel(sign, 1);
    android.widget.FrameLayout page = (android.widget.FrameLayout) ((android.view.ViewGroup)
        ((RecyclerView) ((ViewPager2) sign.findViewById(R.id.viewPage)).getChildAt(0)).getChildAt(0)).getChildAt(0);
    assertEquals(2, page.getChildCount());
  }

  @Test
  public void backWithoutSavingChangesNothing() throws Exception {
    Pdf[] stored = new Pdf[1];
    SignActivity sign = openStored(stored);
    byte[] before = Files.readAllBytes(new File(stored[0].path).toPath());
    File dir = new File(app.getFilesDir(), "sign");
    Docs.image(new File(dir, "1.png"), 50, 50, Color.BLACK);
    sign.findViewById(R.id.sign).performClick();
    clickPanel(sign, 1);
    app.setPdfDataChanged(false);
    androidx.appcompat.widget.Toolbar toolbar = sign.findViewById(R.id.toolbar);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    host.AppStart.settle();
    assertTrue(sign.isFinishing());
    assertArrayEquals(before, Files.readAllBytes(new File(stored[0].path).toPath()));
    assertEquals(false, app.getPdfDataChanged());
  }
}
