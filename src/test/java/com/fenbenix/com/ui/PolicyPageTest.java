/*
 * Opens the privacy policy screen under Robolectric, checks its title and the page its web view
 * loaded, then checks that the back image ends the screen.
 */
package com.fenbenix.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenbenix.com.ui.activity.me.YSPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyPageTest {
  @Test
  public void privacyPageLoadsAndBackCloses() {
    YSPolicyActivity activity = Robolectric.buildActivity(YSPolicyActivity.class).setup().get();

    assertEquals("隐私政策", activity.binding.titleText.getText().toString());
    assertEquals("http://docs.example/doc/privacy.html", shadowOf(activity.binding.webView).getLastLoadedUrl());

    // isFinishing is true once finish has been called, so this shows the back click closes the
    // screen.
    activity.binding.backImage.performClick();
    assertTrue(activity.isFinishing());
  }
}
