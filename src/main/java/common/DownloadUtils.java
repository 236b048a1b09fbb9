package common;

/** Another name of {@link utils.DownloadUtils}. */
public final class DownloadUtils extends utils.DownloadUtils {
    private DownloadUtils() {}
}
