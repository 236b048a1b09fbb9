/*
 * Drives the feedback screen through its input checks and one successful submission against the
 * local document backend. Each case fills the message, QQ and WeChat fields through submit, taps
 * the button and reads the latest toast. Refused input must leave the screen open. Valid input
 * from a signed-in user must close it and add an entry to the backend's stored feedback.
 */
package com.selletra.app.view;

import static com.selletra.app.DocTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.selletra.app.DocTesting;
import com.selletra.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import host.DocumentBackend;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
  /**
   * Sixteen characters long, so it passes the length check that the three-character message in the
   * second case fails.
   */
  private static final String MSG = "这个应用很好用，希望增加更多功能";

  private FeedbackActivity submit(String msg, String qq, String wechat) {
    FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.msg)).setText(msg);
    ((EditText) activity.findViewById(R.id.qq)).setText(qq);
    ((EditText) activity.findViewById(R.id.wechat)).setText(wechat);
    activity.findViewById(R.id.submit).performClick();
    return activity;
  }

  @Test
  public void eachBrokenRuleIsRefused() throws Exception {
    // Each row is message, QQ, WeChat and expected toast. QQ 1234 (four digits) and a 21-character
    // WeChat id are refused, while 12345 and the 8-character wx_12345 pass. The last row passes
    // every field check, but this test stores no user.
    String[][] cases = {
        {"", "12345", "wx_12345", "输入内容不能为空"},
        {"太短了", "12345", "wx_12345", "反馈内容不符合输入要求"},
        {MSG, "1234", "wx_12345", "输入的QQ号不符合输入要求"},
        {MSG, "12345", "wx_123456789012345678", "输入的微信号不符合输入要求"},
        {MSG, "12345", "wx_12345", "请先登录"},
    };
    for (String[] c : cases) {
      FeedbackActivity activity = submit(c[0], c[1], c[2]);
      assertEquals(c[3], ShadowToast.getTextOfLatestToast());
      assertFalse(activity.isFinishing());
    }
  }

  @Test
  public void validFeedbackIsStored() throws Exception {
    Map<String, Object> user = DocTesting.signedIn("反馈用户");
    FeedbackActivity activity = submit(MSG, "12345", "wx_12345");
    await(activity::isFinishing);
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    Map<String, String> stored = DocumentBackend.FEEDBACK.get(DocumentBackend.FEEDBACK.size() - 1);
    assertEquals(user.get("soleMark"), stored.get("soleMark"));
    assertEquals(MSG, stored.get("msg"));
    assertEquals("wx_12345", stored.get("wechat"));
    assertTrue(stored.containsKey("qq"));
  }
}
