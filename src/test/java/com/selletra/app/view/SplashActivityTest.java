package com.selletra.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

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
}
