/*
 * Sends the SDK's activity window, login coupon and coupon receive requests to XiaomiServer; all
 * three go through HttpUtils. The window title and coupon fields echo the app id, the user agent
 * and the channel, so the checks show those values were sent. A second test sends a request to an
 * unknown path and expects HttpUtils to return null and keep the status.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.bean.ActivityCouponInfo;
import com.xiaomi.gamecenter.sdk.bean.ActivityWindowInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.protocol.HttpRequest_ActivityWindowInfo;
import com.xiaomi.gamecenter.sdk.protocol.HttpRequest_LoginCouponInfo;
import com.xiaomi.gamecenter.sdk.protocol.HttpRequest_ReceiveCouponInfo;
import com.xiaomi.gamecenter.sdk.utils.DeviceInfo;

import cn.com.wali.basetool.io.QHttpRequest;
import http.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xiaomi.XiaomiServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityRequestsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MiAppEntry entry = new MiAppEntry("2882303762", "app-key");

    @Test
    public void windowAndCouponRequestsAreAnsweredThroughHttpUtils() throws Exception {
        XiaomiServer.start();
        ActivityWindowInfo window = new HttpRequest_ActivityWindowInfo(context, entry).getWindowInfo();
        assertEquals("Window of app 2882303762 for " + DeviceInfo.userAgent, window.title);

        // The login coupon request needs an account, so app info with a uid and session is set
        // first.
        MiCommplatform.getInstance().setMiAppInfo(new MiAppInfo(new MiAccountInfo("501", "session-1")));
        ActivityCouponInfo coupon = new HttpRequest_LoginCouponInfo(context, entry).getCouponInfo();
        assertEquals("Account coupon 2882303762", coupon.name);
        // The coupon lasts seven days, counted in milliseconds.
        assertEquals(7 * 86_400_000L, coupon.endTime - coupon.startTime);
        assertEquals("channel " + DeviceInfo.getChannelId(context), coupon.prizeInfo.content);

        // The first receive succeeds with 200, and repeating it for the same coupon gives 409.
        assertEquals(200, new HttpRequest_ReceiveCouponInfo(context, entry, coupon.id).receiveCoupon().code);
        assertEquals(409, new HttpRequest_ReceiveCouponInfo(context, entry, coupon.id).receiveCoupon().code);
    }

    @Test
    public void httpUtilsGivesNullAndTheStatusForAnErrorReply() throws Exception {
        QHttpRequest request = QHttpRequest.create(XiaomiServer.start() + "/unknown", QHttpRequest.RequestMethod.GET, null, null);
        request.prepare();
        assertNull(HttpUtils.sendRequest(context, request));
        // lastErrorCode is a static field, read right after the call to get the status of that
        // reply.
        assertEquals(404, HttpUtils.lastErrorCode);
    }
}
