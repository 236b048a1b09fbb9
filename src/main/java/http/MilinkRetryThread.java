package http;

import cn.com.wali.basetool.io.QHttpRequest;

import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.milink.MiLinkManager;

/**
 * Sends a request once more over MiLink in the background after a transfer reply could not be
 * read; the caller has already gone on over HTTP, so the reply is not used.
 */
public class MilinkRetryThread extends Thread {
    private final String url;
    private final MiAppEntry entry;

    public MilinkRetryThread(String url, MiAppEntry entry) {
        this.url = url;
        this.entry = entry;
    }

    @Override
    public void run() {
        // A GET built from the URL alone and prepared before it is sent.
        QHttpRequest request = QHttpRequest.create(url, QHttpRequest.RequestMethod.GET, null, null);
        request.prepare();
        // A synchronous send, so it blocks only this background thread. Its reply is dropped.
        MiLinkManager.getInstance().sendSyncHttpTransfer(url, request, true, entry);
    }
}
