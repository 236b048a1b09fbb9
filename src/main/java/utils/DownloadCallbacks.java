/*
 * Holds the abstract callback that a download caller subclasses. The target folder and file name
 * are fixed at construction, and its three methods receive progress, the finished file or the
 * failure.
 */
package utils;

import java.io.File;

import okhttp3.Call;

/** Where a download goes, and what it reports (on the main thread). */
public final class DownloadCallbacks {
    private DownloadCallbacks() {}

    public abstract static class FileCallback {
        public final String destFileDir;
        public final String destFileName;

        public FileCallback(String destFileDir, String destFileName) {
            this.destFileDir = destFileDir;
            this.destFileName = destFileName;
        }

        public abstract void onProgress(float progress, long total);

        public abstract void onResponse(File response);

        public abstract void onFailure(Call call, Exception e);
    }
}
