// Stand-in for the Alipay SDK's PayTask (not served). There is no Alipay here: every payment answers
// unpaid (resultStatus 6001, cancelled) unless a test has called setPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
  private static volatile boolean paid;

  public PayTask(Activity activity) {}

  /** For tests only. */
  public static void setPaid(boolean isPaid) {
    paid = isPaid;
  }

  /** Blocks like the real call; answers resultStatus, result and memo. */
  public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
    Map<String, String> result = new HashMap<>();
    // Status comes from setPaid, never from a real payment.
    result.put("resultStatus", paid ? "9000" : "6001");
    // Echoes orderInfo, unlike Alipay's own signed reply.
    result.put("result", paid ? orderInfo : "");
    result.put("memo", paid ? "" : "用户中途取消");
    return result;
  }
}
