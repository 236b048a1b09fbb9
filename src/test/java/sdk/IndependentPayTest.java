/*
 * Runs IndependentPay.pay in three cases after XiaomiServer.start() and reads each outcome from a
 * Recorder: no saved token, a saved token with WXWAP, and the unknown type CARD.
 */
package sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.pay.IndependentPay;
import com.xiaomi.gamecenter.sdk.protocol.ServiceToken;
import com.xiaomi.gamecenter.sdk.utils.AccountType;
import com.xiaomi.gamecenter.sdk.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xiaomi.XiaomiServer;

@RunWith(RobolectricTestRunner.class)
public class IndependentPayTest {
    @Test
    public void payEndsUnpaidOrWithTheMissingTokenError() throws Exception {
        XiaomiServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IndependentPay.init(activity, "2882303763", "app-key");
        Recorder callback = new Recorder();
        MiBuyInfo buy = new MiBuyInfo("cp-order-1", 600);

        // Clearing first makes the missing-token case hold whatever the activity's storage already
        // had.
        TokenUtils.clearToken(activity);
        IndependentPay.getInstance().pay(buy, "WXWAP", callback);
        assertEquals("result -1 ServiceToken is NULL", callback.next());

        // The third argument becomes the token's openId; with a token saved, the WXWAP order ends
        // as failure 402 unpaid, while CARD is still refused as an unknown type.
        TokenUtils.saveToken(activity, ServiceToken.parse("appId=2882303763&uid=501", AccountType.AccountType_App), "777");
        IndependentPay.getInstance().pay(buy, "WXWAP", callback);
        assertEquals("failure 402 unpaid", callback.next());
        IndependentPay.getInstance().pay(buy, "CARD", callback);
        assertEquals("result -1 UNKNOWN PAYMENT TYPE", callback.next());
    }
}
