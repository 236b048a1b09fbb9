// Stand-in for Luban (top.zibin:Luban, not served): compresses a picture off the main thread. Files up to
// 100 KB come back as they are; larger ones are subsampled by powers of two until the long side is at
// most 1280 px and written as a JPEG of quality 60 into the target folder.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Luban {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final AtomicInteger COUNT = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String path, targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        targetDir = context.getCacheDir().getAbsolutePath();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        main.post(listener::onStart);
        WORKER.execute(() -> {
            try {
                File result = compress();
                main.post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        });
    }

    private File compress() throws Exception {
        File source = new File(path);
        if (!source.isFile()) throw new java.io.FileNotFoundException(path);
        if (source.length() <= 100 * 1024) return source;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The sample size starts at 1 and doubles until the long side divided by it is at most
        // 1280 px. For example, a 4000 px side gives 4000, then 2000, then 1000, so the sample is
        // 4. The real Luban works out its sample size from its own ratio rules rather than a fixed
        // 1280 px limit.
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IllegalArgumentException("not a picture: " + path);
        File target = new File(targetDir, System.currentTimeMillis() + "-" + COUNT.incrementAndGet() + ".jpg");
        target.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        return target;
    }
}
