package com.selletra.app.view;

import static com.selletra.app.view.Docs.colorAt;
import static com.selletra.app.view.Docs.near;
import static com.selletra.app.view.Docs.nextStarted;
import static com.selletra.app.view.Docs.open;
import static com.selletra.app.view.Docs.page;
import static com.selletra.app.view.Docs.pageCount;
import static com.selletra.app.view.Docs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletra.app.MyApplication;
import com.selletra.app.R;
import com.selletra.app.data.Pdf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentImportTest {
  private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

  @After
  public void dropActivityContexts() {
    // openCamera sets this property; clearing it keeps it from reaching later tests.
    System.clearProperty("robolectric.createActivityContexts");
  }

  private Pdf nameAndCreate(String name) throws Exception {
    return nameAndCreate(name, name);
  }

  /**
   * Types the name in the shown dialog, confirms, and returns the document SignActivity opens on, which
   * has the expected name.
   */
  private Pdf nameAndCreate(String typed, String name) throws Exception {
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.document_name)).setText(typed);
    dialog.findViewById(R.id.ok).performClick();
    Intent sign = nextStarted();
    assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
    Pdf pdf = (Pdf) sign.getSerializableExtra("pdf");
    assertEquals(name, pdf.showName);
    // The app must have marked its document data as changed.
    assertTrue(app.getPdfDataChanged());
    return pdf;
  }

  private static Bitmap thumbnail(Pdf pdf) {
    // The thumbnail is held as Base64 text of an encoded image.
    byte[] png = Base64.decode(pdf.thumbnail, Base64.DEFAULT);
    return BitmapFactory.decodeByteArray(png, 0, png.length);
  }

  /** Generates the document from the sort screen that the photos went to. */
  private Pdf generate(Intent sort, String name) throws Exception {
    assertEquals(PhotoSortActivity.class.getName(), sort.getComponent().getClassName());
    open(PhotoSortActivity.class, sort).findViewById(R.id.ok).performClick();
    return nameAndCreate(name);
  }

  /** The camera screen from that intent with its preview surface up (the camera opens on it). */
  private CameraActivity openCamera(Intent intent) {
    // Granted before the screen opens, so it starts with camera access.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    // The capture reads the activity's display, which only an activity context has under Robolectric.
    System.setProperty("robolectric.createActivityContexts", "true");
    CameraActivity camera = open(CameraActivity.class, intent);
    surface(camera, true);
    return camera;
  }

  /** The preview surface (480 x 640) comes up, or goes away as when the screen is left. */
  private static void surface(CameraActivity camera, boolean created) {
    SurfaceView holder = camera.findViewById(R.id.camera_holder);
    // Every callback gets a surface that reports a 480 x 640 frame.
    SurfaceHolder surface = new ShadowSurfaceView.FakeSurfaceHolder() {
      @Override
      public Rect getSurfaceFrame() {
        return new Rect(0, 0, 480, 640);
      }
    };
    // Each callback the screen registered on its holder hears the change.
    for (SurfaceHolder.Callback callback : shadowOf(holder).getFakeSurfaceHolder().getCallbacks()) {
      if (created) {
        callback.surfaceCreated(surface);
      } else {
        callback.surfaceDestroyed(surface);
      }
    }
  }

  /** The camera shows a grey frame of that brightness, and Capture is pressed. */
  private static void capture(CameraActivity camera, int luma) {
    // Read again on every capture, since the screen may have reopened the camera.
    Camera device = ReflectionHelpers.getField(camera, "camera");
    Camera.Size size = device.getParameters().getPreviewSize();
    // YUV 4:2:0 layout: a luma plane of width × height bytes, then half as many chroma bytes. A
    // 640 x 480 preview gives 307,200 + 153,600 = 460,800 bytes.
    byte[] frame = new byte[size.width * size.height * 3 / 2];
    java.util.Arrays.fill(frame, 0, size.width * size.height, (byte) luma);
    // Chroma 128 is neutral, so the frame is grey at the given luma.
    java.util.Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
    shadowOf(device).invokePreviewCallback(frame);
    camera.findViewById(R.id.camera_capture).performClick();
  }

  @Test
  public void cameraFramesBecomeThePagesOfADocument() throws Exception {
    ActivityController<MainActivity> main = Docs.main(null);
    main.get().findViewById(R.id.camera_import).performClick();
    CameraActivity camera = openCamera(nextStarted());
    // Luma 40 and 220 give a dark page and a light one, told apart below by a red channel under 80
    // or over 180.
    capture(camera, 40);
    capture(camera, 220);
    assertEquals("2", ((TextView) camera.findViewById(R.id.camera_count)).getText().toString());
    camera.findViewById(R.id.camera_next).performClick();

    Pdf pdf = generate(nextStarted(), "Scan A");
    assertEquals(2, pageCount(pdf.path));
    assertTrue(Color.red(colorAt(page(pdf.path, 0), 0.5, 0.5)) < 80);
    assertTrue(Color.red(colorAt(page(pdf.path, 1), 0.5, 0.5)) > 180);
    // The thumbnail follows the first, dark page.
    assertTrue(Color.red(thumbnail(pdf).getPixel(50, 50)) < 80);
    View row = Docs.listed(main, "Scan A");
    // The state text a newly created document shows.
    assertEquals("未签", Docs.state(row));
    assertTrue(Color.red(Docs.thumbnailColor(row)) < 80);
  }

  @Test
  public void nextNeedsAPhotoAndClosingDeletesThePhotosTaken() throws Exception {
    CameraActivity camera = openCamera(new Intent(app, CameraActivity.class));
    camera.findViewById(R.id.camera_next).performClick();
    // Next with no photo starts nothing and keeps the camera open.
    assertEquals(null, shadowOf(app).getNextStartedActivity());
    assertFalse(camera.isFinishing());
    capture(camera, 100);
    // Each capture is saved as a .jpg in the app's files directory.
    File[] photos = app.getFilesDir().listFiles((dir, name) -> name.endsWith(".jpg"));
    assertEquals(1, photos.length);
    camera.findViewById(R.id.camera_close).performClick();
    assertTrue(camera.isFinishing());
    assertFalse(photos[0].exists());
  }

  @Test
  public void leavingTheCameraReleasesItAndComingBackOpensItAgain() throws Exception {
    CameraActivity camera = openCamera(new Intent(app, CameraActivity.class));
    Camera first = ReflectionHelpers.getField(camera, "camera");
    // Losing the surface must release the camera; getting it back opens a new one, which the
    // capture then uses.
    surface(camera, false);
    assertTrue(shadowOf(first).isReleased());
    surface(camera, true);
    capture(camera, 100);
    assertEquals("1", ((TextView) camera.findViewById(R.id.camera_count)).getText().toString());
  }

  @Test
  public void galleryPhotosBecomeThePagesInTheOrderPicked() throws Exception {
    File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    // The modification times make blue the newer photo.
    Docs.image(new File(dcim, "red.png"), 300, 400, Color.RED).setLastModified(1000);
    Docs.image(new File(dcim, "blue.png"), 400, 300, Color.BLUE).setLastModified(2000);
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    ActivityController<MainActivity> main = Docs.main(null);
    main.get().findViewById(R.id.gallery_import).performClick();
    PhotoPickerActivity picker = open(PhotoPickerActivity.class, nextStarted());
    RecyclerView grid = picker.findViewById(R.id.list);
    assertEquals(2, grid.getAdapter().getItemCount());
    // The newest (blue) is first in the grid; red is picked first.
    for (int cell : new int[] {1, 0}) {
      // Each cell opens a detail screen, and its selection comes back to the picker as a result.
      grid.getChildAt(cell).performClick();
      Intent detailIntent = nextStarted();
      Activity detail = open(PhotoPickerDetailActivity.class, detailIntent);
      detail.findViewById(R.id.select).performClick();
      detail.findViewById(R.id.ok).performClick();
      shadowOf(picker).receiveResult(detailIntent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
      host.AppStart.settle();
    }
    picker.findViewById(R.id.ok).performClick();
    Intent sort = nextStarted();
    ArrayList<String> photos = sort.getStringArrayListExtra("photos");
    assertTrue(photos.get(0).endsWith("red.png"));

    Pdf pdf = generate(sort, "Album");
    assertEquals(2, pageCount(pdf.path));
    assertTrue(near(Color.RED, colorAt(page(pdf.path, 0), 0.5, 0.5)));
    assertTrue(near(Color.BLUE, colorAt(page(pdf.path, 1), 0.5, 0.5)));
    // The red photo is 300 x 400, so its page must be portrait.
    assertTrue(page(pdf.path, 0).getHeight() > page(pdf.path, 0).getWidth());
    assertTrue(near(Color.RED, Docs.thumbnailColor(Docs.listed(main, "Album"))));
  }

  @Test
  public void aPdfFromStorageIsCopiedWithItsPagesAndThumbnail() throws Exception {
    // The dot inside the name checks that only the .pdf ending is dropped for the hint.
    File source = Docs.pdf(new File(app.getExternalFilesDir(null), "report.v2.pdf"), Color.GREEN, Color.BLUE);
    ActivityController<MainActivity> main = Docs.main(null);
    main.get().findViewById(R.id.pdf_import).performClick();
    ImportActivity importer = open(ImportActivity.class, nextStarted());
    Intent pick = nextStarted();
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
    shadowOf(importer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
    EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.document_name);
    assertEquals("report.v2", name.getHint().toString());

    Pdf pdf = nameAndCreate("Report");
    // The document must be a copy, not the picked file itself.
    assertFalse(pdf.path.equals(source.getPath()));
    assertEquals(2, pageCount(pdf.path));
    assertTrue(near(Color.GREEN, colorAt(page(pdf.path, 0), 0.5, 0.5)));
    assertTrue(near(Color.BLUE, colorAt(page(pdf.path, 1), 0.5, 0.5)));
    assertTrue(near(Color.GREEN, thumbnail(pdf).getPixel(50, 50) & 0xFFFFFF));
    assertTrue(near(Color.GREEN, Docs.thumbnailColor(Docs.listed(main, "Report"))));
  }

  @Test
  public void aDamagedPdfIsReportedAndTheDialogStaysOpen() throws Exception {
    File source = new File(app.getExternalFilesDir(null), "damaged.pdf");
    java.nio.file.Files.write(source.toPath(), "not a pdf".getBytes());
    ImportActivity importer = open(ImportActivity.class, new Intent(app, ImportActivity.class));
    shadowOf(importer).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.ok).performClick();
    // Creation fails in the background, so the toast is waited for.
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("文档创建失败", ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());
  }

  @Test
  public void aPdfSentByAnotherAppIsImportedAndOneOutsideStorageIsRefused() throws Exception {
    // MainActivity reads shared files under /sdcard, as on a device.
    File sdcard = new File("/sdcard");
    // Records whether the test made /sdcard, so cleanup removes only what it created.
    boolean made = !sdcard.exists();
    // nanoTime keeps the name from matching a file left by an earlier run.
    File source = Docs.pdf(new File(sdcard, "Download/shared" + System.nanoTime() + ".pdf"), Color.RED, Color.GREEN);
    try {
      Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(source), "application/pdf");
      // PDF views must resolve to MainActivity.
      assertEquals(MainActivity.class.getName(),
          app.getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name);
      Intent outside = new Intent(Intent.ACTION_VIEW)
          .setDataAndType(Uri.parse("file:///sdcard/../etc/shared.pdf"), "application/pdf");
      Docs.main(outside);
      assertEquals(null, ShadowDialog.getLatestDialog());
      // A path of one segment names no file under /sdcard either.
      Docs.main(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://files/shared.pdf"), "application/pdf"));
      assertEquals(null, ShadowDialog.getLatestDialog());

      Docs.main(view);
      // An empty name gives the file's name.
      String fileName = source.getName().replace(".pdf", "");
      Pdf pdf = nameAndCreate("", fileName);
      assertEquals(2, pageCount(pdf.path));
      assertTrue(near(Color.RED, colorAt(page(pdf.path, 0), 0.5, 0.5)));
      assertTrue(near(Color.GREEN, colorAt(page(pdf.path, 1), 0.5, 0.5)));
      // A fresh main screen must list the new document.
      assertTrue(near(Color.RED, Docs.thumbnailColor(Docs.listed(Docs.main(null), fileName))));
    } finally {
      source.delete();
      if (made) {
        source.getParentFile().delete();
        sdcard.delete();
      }
    }
  }

  @Test
  public void aBlankNameMakesNoDocument() throws Exception {
    File photo = Docs.image(new File(app.getFilesDir(), "p.png"), 100, 100, Color.RED);
    ArrayList<String> photos = new ArrayList<>();
    photos.add(photo.getPath());
    open(PhotoSortActivity.class, new Intent(app, PhotoSortActivity.class).putStringArrayListExtra("photos", photos))
        .findViewById(R.id.ok).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.document_name)).setText("   ");
    dialog.findViewById(R.id.ok).performClick();
    // Gives any background creation time to run before the checks.
    Thread.sleep(300);
    host.AppStart.settle();
    assertTrue(dialog.isShowing());
    // No pdf directory means no document file was written.
    assertFalse(new File(app.getFilesDir(), "pdf").exists());
  }
}
