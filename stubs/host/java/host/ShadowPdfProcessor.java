// Stand-in for the host's PDF reader: android.graphics.pdf.PdfRenderer fails to open under Robolectric
// 4.18.1 because its engine, the hidden PdfProcessor, is native. This shadow of that engine (registered in
// robolectric.properties) loads the file with PDFBox, reports the page count and sizes in points, and
// renders a page into the caller's bitmap; PdfRenderer's own code runs unchanged on top of it.
package host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

@Implements(value = PdfProcessor.class, isInAndroidSdk = false)
public class ShadowPdfProcessor {
  private PDDocument document;

  @Implementation
  protected void __constructor__() {}

  @Implementation
  protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
    FileInputStream in = new FileInputStream(input.getFileDescriptor());
    in.getChannel().position(0);
    document = PDDocument.load(in);
  }

  @Implementation
  protected int getNumPages() {
    return document.getNumberOfPages();
  }

  @Implementation
  protected int getPageWidth(int index) {
    return Math.round(box(index).getWidth());
  }

  @Implementation
  protected int getPageHeight(int index) {
    return Math.round(box(index).getHeight());
  }

  @Implementation
  protected void retainPage(int index) {}

  @Implementation
  protected void releasePage(int index) {}

  /**
   * Draws the page over the bitmap: through transform (page points to bitmap pixels) when given, else
   * stretched to the whole bitmap; only inside clip when given.
   */
  @Implementation
  protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params,
      boolean renderFormFields) throws IOException {
    // params and renderFormFields are never read in this stub, so display and print render modes
    // draw alike; the platform renderer honours the mode.
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    image.setRGB(0, 0, width, height, pixels, 0, width);
    Graphics2D graphics = image.createGraphics();
    graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    if (clip != null) {
      graphics.setClip(clip.left, clip.top, clip.width(), clip.height());
    }
    if (transform != null) {
      float[] v = new float[9];
      transform.getValues(v);
      graphics.transform(new AffineTransform(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X],
          v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]));
    } else {
      graphics.scale(width / box(index).getWidth(), height / box(index).getHeight());
    }
    new PDFRenderer(document).renderPageToGraphics(index, graphics);
    graphics.dispose();
    image.getRGB(0, 0, width, height, pixels, 0, width);
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
  }

  @Implementation
  protected void ensurePdfDestroyed() throws IOException {
    if (document != null) {
      document.close();
      document = null;
    }
  }

  private PDRectangle box(int index) {
    return document.getPage(index).getCropBox();
  }
}
