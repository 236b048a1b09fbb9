/*
 * Turns each bind-check and pay callback into a short string on a queue that tests read in order
 * through next; the strings are the exact texts the tests compare, such as "failure 402 unpaid".
 */
package sdk;

import com.xiaomi.gamecenter.sdk.pay.PayCallback;
import com.xiaomi.gamecenter.sdk.ui.OnBindCheckListener;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Records the listener and callback calls of the SDK, which may come from its executor. */
final class Recorder implements OnBindCheckListener, PayCallback {
    /**
     * Unbounded and thread-safe, so a callback on any thread adds without blocking.
     */
    private final BlockingQueue<String> calls = new LinkedBlockingQueue<>();

    String next() throws InterruptedException {
        // Returns null after ten seconds with nothing queued, so a missing callback fails the
        // test's assertEquals instead of hanging it.
        return calls.poll(10, TimeUnit.SECONDS);
    }

    @Override
    public void onBindError(String message) {
        calls.add("error " + message);
    }

    @Override
    public void onBound() {
        calls.add("bound");
    }

    @Override
    public void onNeedBind() {
        calls.add("needBind");
    }

    @Override
    public void onResult(int code, String message) {
        calls.add("result " + code + " " + message);
    }

    @Override
    public void onSuccess() {
        calls.add("success");
    }

    @Override
    public void onFailure(int errorCode, String message) {
        calls.add("failure " + errorCode + " " + message);
    }
}
