package com.selletra.app.view;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** What the document tests share: waiting for background work, following started screens, reading PDFs. */
final class Docs {
  private Docs() {}

  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(20);
    }
    ShadowLooper.idleMainLooper();
  }

  /** The next activity the app started (waiting for background work to start it). */
  static Intent nextStarted() throws InterruptedException {
    Intent[] next = new Intent[1];
    waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    assertNotNull("no activity started", next[0]);
    return next[0];
  }

  static <T extends Activity> T open(Class<T> type, Intent intent) {
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    host.AppStart.settle();
    return activity;
  }

  /** A solid image file of the given size and colour. */
  static File image(File file, int width, int height, int color) throws Exception {
    file.getParentFile().mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  /** A PDF whose pages are filled with the given colours (72 x 96 points each). */
  static File pdf(File file, int... colors) throws Exception {
    file.getParentFile().mkdirs();
    try (PDDocument document = new PDDocument()) {
      for (int color : colors) {
        PDPage page = new PDPage(new PDRectangle(72, 96));
        document.addPage(page);
        try (PDPageContentStream content = new PDPageContentStream(document, page)) {
          content.setNonStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
          content.addRect(0, 0, 72, 96);
          content.fill();
        }
      }
      document.save(file);
    }
    return file;
  }

  static int pageCount(String path) throws Exception {
    try (PDDocument document = PDDocument.load(new File(path))) {
      return document.getNumberOfPages();
    }
  }

  /** The page rendered by PDFBox at 72 dpi. */
  static BufferedImage page(String path, int index) throws Exception {
    try (PDDocument document = PDDocument.load(new File(path))) {
      return new PDFRenderer(document).renderImage(index);
    }
  }

  /** The colour at a point given as fractions of the image's width and height, without alpha. */
  static int colorAt(BufferedImage image, double x, double y) {
    return image.getRGB((int) (x * (image.getWidth() - 1)), (int) (y * (image.getHeight() - 1))) & 0xFFFFFF;
  }

  /** Whether two RGB colours differ by at most 24 in each channel. */
  static boolean near(int a, int b) {
    return Math.abs(Color.red(a) - Color.red(b)) <= 24 && Math.abs(Color.green(a) - Color.green(b)) <= 24
        && Math.abs(Color.blue(a) - Color.blue(b)) <= 24;
  }
}
