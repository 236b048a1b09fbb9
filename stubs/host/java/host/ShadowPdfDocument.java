// Stand-in for the host's PDF writer: android.graphics.pdf.PdfDocument has no native part under Robolectric
// 4.18.1, so this shadow (registered in robolectric.properties) gives each page a bitmap canvas and writes
// the pages with PDFBox, one full-page image each, at the page sizes that were asked for.
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * PdfDocument here never reaches a native PDF writer, so each page is only a white ARGB bitmap the
 * size of the page, and writeTo stores each finished bitmap as one lossless full-page image.
 * Android's PdfDocument instead keeps what is drawn as vector PDF content, so text in these files
 * cannot be selected or extracted.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
  private static long nextHandle = 1;

  @RealObject private PdfDocument realDocument;
  private final List<Bitmap> pageBitmaps = new ArrayList<>();
  private Bitmap currentBitmap;

  @Implementation
  protected long nativeCreateDocument() {
    // The handle is only a counter from 1, not a native pointer; it is nonzero, so throwIfClosed
    // treats the document as open.
    return nextHandle++;
  }

  @Implementation
  protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
    throwIfClosed();
    if (currentBitmap != null) {
      throw new IllegalStateException("Previous page not finished!");
    }
    if (pageInfo == null) {
      throw new IllegalArgumentException("page cannot be null");
    }
    currentBitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(),
        Bitmap.Config.ARGB_8888);
    currentBitmap.eraseColor(Color.WHITE);
    PdfDocument.Page page = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
        ClassParameter.from(Canvas.class, new Canvas(currentBitmap)),
        ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    ReflectionHelpers.setField(realDocument, "mCurrentPage", page);
    return page;
  }

  @Implementation
  protected void finishPage(PdfDocument.Page page) {
    throwIfClosed();
    if (page == null) {
      throw new IllegalArgumentException("page cannot be null");
    }
    if (page != ReflectionHelpers.getField(realDocument, "mCurrentPage")) {
      throw new IllegalStateException("invalid page");
    }
    List<PdfDocument.PageInfo> pages = ReflectionHelpers.getField(realDocument, "mPages");
    pages.add(page.getInfo());
    pageBitmaps.add(currentBitmap);
    currentBitmap = null;
    ReflectionHelpers.setField(realDocument, "mCurrentPage", null);
    ReflectionHelpers.setField(page, "mCanvas", null);
  }

  @Implementation
  protected void writeTo(OutputStream out) throws IOException {
    throwIfClosed();
    if (currentBitmap != null) {
      throw new IllegalStateException("Current page not finished!");
    }
    try (PDDocument pdf = new PDDocument()) {
      for (Bitmap bitmap : pageBitmaps) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        PDPage page = new PDPage(new PDRectangle(width, height));
        pdf.addPage(page);
        try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
          content.drawImage(LosslessFactory.createFromImage(pdf, image), 0, 0, width, height);
        }
      }
      pdf.save(out);
    }
  }

  private void throwIfClosed() {
    if ((long) ReflectionHelpers.getField(realDocument, "mNativeDocument") == 0) {
      throw new IllegalStateException("document is closed!");
    }
  }
}
