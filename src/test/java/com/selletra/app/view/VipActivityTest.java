/*
 * Tests VipActivity with a user signed in and ORDERS emptied before each test, once the buy button
 * shows. The plan test reads the prices off the screen. The payment tests pick a plan or pay type,
 * press buy, and check that exactly one order was stored for this user while the member status
 * stays 0. On a Xiaomi-brand device no order is made and no payment screen is started.
 */
package com.selletra.app.view;

import static com.selletra.app.DocTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletra.app.DocTesting;
import com.selletra.app.R;
import com.selletra.app.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import host.DocumentBackend;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
  private Map<String, Object> user;
  private VipActivity vip;

  @Before
  public void signedInOnTheVipScreen() throws Exception {
    // Cleared first so orders() counts only orders made during this test.
    DocumentBackend.ORDERS.clear();
    user = DocTesting.signedIn("会员候选");
    vip = Robolectric.buildActivity(VipActivity.class).setup().get();
    await(() -> vip.findViewById(R.id.upgrade_now).isShown());
  }

  private String text(int id) {
    return ((TextView) vip.findViewById(id)).getText().toString();
  }

  private long orders() {
    // Counts stored orders whose soleMark matches this test's user.
    return DocumentBackend.ORDERS.values().stream().filter(o -> o.get("soleMark").equals(user.get("soleMark"))).count();
  }

  @Test
  public void listsThreePlansWithVisibleCloseAndBuyButtons() {
    assertNotNull(((ImageView) vip.findViewById(R.id.cancel)).getDrawable());
    assertNotNull(((ImageView) vip.findViewById(R.id.upgrade_now)).getDrawable());
    assertEquals("18", text(R.id.vip1_present_price));
    assertEquals("元/月", text(R.id.vip1_price_unit));
    assertEquals("98", text(R.id.vip2_present_price));
    assertEquals("元/年", text(R.id.vip2_price_unit));
    assertEquals("198", text(R.id.vip3_present_price));
    assertEquals("原价998元/永久", text(R.id.vip3_original_price));
  }

  @Test
  public void weChatPayEndsUnpaid() throws Exception {
    vip.findViewById(R.id.vip2).performClick();
    vip.findViewById(R.id.upgrade_now).performClick();
    // The payment screen starts only after the order request returns, so the test waits for it.
    await(() -> shadowOf(vip).peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult pay = shadowOf(vip).getNextStartedActivityForResult();
    WXPayEntryActivity weChat = Robolectric.buildActivity(WXPayEntryActivity.class, pay.intent).create().get();
    // The payment screen's result code and intent are passed back unchanged, as the system would
    // deliver them.
    shadowOf(vip).receiveResult(pay.intent, shadowOf(weChat).getResultCode(), shadowOf(weChat).getResultIntent());
    assertFalse(vip.isFinishing());
    assertEquals(1, orders());
    Map<String, Object> order = DocumentBackend.ORDERS.values().iterator().next();
    assertEquals("p2", order.get("productId"));
    // With plan vip2 selected the order is for product p2, and it stays unpaid.
    assertEquals(false, order.get("paid"));
    assertEquals(0, DocumentBackend.USERS.get(user.get("soleMark")).get("memberStatus"));
  }

  @Test
  public void alipayEndsUnpaid() throws Exception {
    vip.findViewById(R.id.alipay).performClick();
    vip.findViewById(R.id.upgrade_now).performClick();
    // This path reports through a toast rather than a started activity, so the toast marks that
    // the request finished.
    await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertFalse(vip.isFinishing());
    assertEquals(1, orders());
    // payType "1" is how the order records the alipay choice.
    assertEquals("1", DocumentBackend.ORDERS.values().iterator().next().get("payType"));
    assertEquals(0, DocumentBackend.USERS.get(user.get("soleMark")).get("memberStatus"));
  }

  @Test
  public void xiaomiPhonesCannotBuy() throws Exception {
    ShadowBuild.setBrand("Xiaomi");
    vip.findViewById(R.id.upgrade_now).performClick();
    // Sleeping and then idling give a background request time to answer and its posted work time
    // to run, so the zero counts below are not checked too early.
    Thread.sleep(300);
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertEquals(0, orders());
    assertNull(shadowOf(vip).getNextStartedActivityForResult());
  }
}
