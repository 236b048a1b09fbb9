/*
 * Checks the first-start notice on SplashActivity. Agreeing dismisses it without closing the
 * screen and is remembered, so a second start shows no dialog. Disagreeing finishes the screen,
 * and the notice's links open the privacy policy and user agreement URLs.
 */
package com.selletra.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import com.selletra.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
  @Test
  public void firstStartShowsTheNoticeOnceAndRemembersAgree() {
    SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Dialog notice = ShadowDialog.getLatestDialog();
    assertTrue(notice.isShowing());
    ((Button) notice.findViewById(R.id.agree)).performClick();
    assertFalse(notice.isShowing());
    assertFalse(first.isFinishing());

    // Reset clears the recorded dialogs, so a null latest dialog afterwards means the second start
    // showed none.
    ShadowDialog.reset();
    Robolectric.buildActivity(SplashActivity.class).setup();
    assertEquals(null, ShadowDialog.getLatestDialog());
  }

  @Test
  public void disagreeClosesTheApp() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.disagree)).performClick();
    assertTrue(splash.isFinishing());
  }

  @Test
  public void noticeLinksOpenThePrivacyPolicyAndTheUserAgreement() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notice_content);
    Spanned text = (Spanned) content.getText();
    // Two different phrases in the notice lead to the same privacy policy URL.
    String[][] links = {{"用户协议", splash.getString(R.string.user_agreement_html)},
        {"隐私政策", splash.getString(R.string.privacy_policy_html)},
        {"隐私协议", splash.getString(R.string.privacy_policy_html)}};
    for (String[] link : links) {
      int at = text.toString().indexOf(link[0]);
      // The first character of the phrase finds the clickable span covering it, and calling its
      // onClick does what a tap would.
      text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
      assertEquals(link[1], shadowOf(splash).getNextStartedActivity().getDataString());
    }
  }
}
