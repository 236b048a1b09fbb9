/*
 * Enqueues a GET on one shared OkHttp client and streams the body into destFileDir/destFileName on
 * OkHttp's worker thread. Every callback is posted to the main looper through a single Handler. A
 * non-success reply, a missing body or an I/O error deletes the file and reports onFailure.
 */
package utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a URL into the callback's folder and file, off the main thread. */
public class DownloadUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void okHttpDownloadFile(String url, DownloadCallbacks.FileCallback callback) {
        Request request = new Request.Builder().url(url).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(callback.destFileDir, callback.destFileName);
                try (ResponseBody body = response.body()) {
                    // Throwing here sends a non-success reply, such as a 404, through the same
                    // cleanup path as I/O errors, with the message "HTTP 404".
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length; progress then stays 0
                    // while total is reported as -1.
                    long total = body.contentLength(), done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // For example, 4096 of 16384 bytes gives 0.25. The value is held in a
                            // fresh local so each posted lambda reports its own step.
                            float progress = total > 0 ? done * 1f / total : 0;
                            MAIN.post(() -> callback.onProgress(progress, total));
                        }
                    }
                    MAIN.post(() -> callback.onResponse(file));
                } catch (Exception e) {
                    // The file is opened before any byte arrives, so it is removed on failure to
                    // leave no partial download behind.
                    file.delete();
                    MAIN.post(() -> callback.onFailure(call, e));
                }
            }
        });
    }
}
