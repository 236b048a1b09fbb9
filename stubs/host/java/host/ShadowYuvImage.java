// Stand-in for the host's camera-frame encoder: android.graphics.YuvImage compresses through a native JPEG
// encoder that Robolectric 4.18.1 does not provide (it writes nothing). This shadow (registered in
// robolectric.properties) converts the NV21 frame to RGB and writes it with the JDK's JPEG writer.
package host;

import android.graphics.ImageFormat;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

@Implements(YuvImage.class)
public class ShadowYuvImage {
  /** offsets and strides locate the Y plane ([0]) and the interleaved V/U plane ([1]) of the rectangle. */
  @Implementation
  protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets,
      int[] strides, int quality, OutputStream stream, byte[] tempStorage) throws IOException {
    // Only NV21 is encoded in this stub. A YUY2 frame, which YuvImage also compresses, returns
    // false and nothing is written.
    if (format != ImageFormat.NV21) {
      return false;
    }
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int luma = yuv[offsets[0] + y * strides[0] + x] & 0xFF;
        int vu = offsets[1] + (y / 2) * strides[1] + (x / 2) * 2;
        int v = (yuv[vu] & 0xFF) - 128;
        int u = (yuv[vu + 1] & 0xFF) - 128;
        int r = clamp(luma + 1.402 * v);
        int g = clamp(luma - 0.344 * u - 0.714 * v);
        int b = clamp(luma + 1.772 * u);
        image.setRGB(x, y, (r << 16) | (g << 8) | b);
      }
    }
    ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
    ImageWriteParam param = writer.getDefaultWriteParam();
    param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
    param.setCompressionQuality(quality / 100f);
    try (ImageOutputStream out = ImageIO.createImageOutputStream(stream)) {
      writer.setOutput(out);
      writer.write(null, new IIOImage(image, null, null), param);
    } finally {
      writer.dispose();
    }
    return true;
  }

  private static int clamp(double value) {
    return (int) Math.max(0, Math.min(255, Math.round(value)));
  }
}
