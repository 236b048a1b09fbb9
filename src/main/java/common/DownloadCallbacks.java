package common;

/** The download callback under its other name: {@link utils.FileCopier.FileCallback}. */
public final class DownloadCallbacks {
    private DownloadCallbacks() {}

    public abstract static class FileCallback extends utils.FileCopier.FileCallback {
        public FileCallback(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }
    }
}
