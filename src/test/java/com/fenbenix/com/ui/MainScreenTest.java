/*
 * Drives the main screen against PhotoBackend under Robolectric. Each test starts the backend and
 * shapes its data (users, membership, version, products, banners). It then launches the app
 * through AppStart and waits for the backend's answers before checking what the screen did. The
 * tests cover the startup calls and tabs, the update prompt, the membership price shortcut and a
 * banner opening its web page.
 */
package com.fenbenix.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.com.ui.activity.home.YSCommonWebActivity;
import com.fenbenix.com.ui.activity.home.YSHomeFragment;
import com.fenbenix.com.ui.activity.home.YSVideoMainActivity;
import com.fenbenix.com.ui.activity.me.YSVipActivity;

import host.AppStart;
import host.PhotoBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  @Before
  public void backend() throws Exception {
    // Runs before each test, so every launch talks to a started backend.
    PhotoBackend.start();
  }

  /**
   * The launched start screen must be YSVideoMainActivity or the cast fails; awaitAnswers runs
   * before returning so assertions see what the startup requests left behind.
   */
  private YSVideoMainActivity start() throws Exception {
    YSVideoMainActivity activity = (YSVideoMainActivity) AppStart.launch("com.fenbenix.com");
    PhotoBackend.awaitAnswers();
    return activity;
  }

  @Test
  public void startMakesItsCallsAndShowsTabsAndBannerAndEachTabSwitches() throws Exception {
    // The settings hold isLogin and this user's soleMark and the backend marks the user a member,
    // so after start the refreshed memberStatus is expected to read 1.
    String soleMark = PhotoBackend.addUser("小明");
    PhotoBackend.setMember(soleMark, true);
    PreferenceUtils.putPreferences("isLogin", true);
    PreferenceUtils.putPreferences("soleMark", soleMark);

    YSVideoMainActivity activity = start();

    // startup calls: user refreshed, device reported, client config stored, no update prompt
    assertEquals(1, (int) PreferenceUtils.getPreferences("memberStatus", 0));
    // Exactly one device report, with operation "1", must reach the backend during the start.
    assertEquals(1, PhotoBackend.REPORTS.size());
    assertEquals("1", PhotoBackend.REPORTS.get(0).get("operation"));
    // The default passed is a String, so PreferenceUtils reads DELAY_FIRST_TIME back as text and
    // it is compared with "3".
    assertEquals("3", PreferenceUtils.getPreferences("DELAY_FIRST_TIME", ""));
    assertTrue(AppStart.shownDialogs().isEmpty());

    // tabs, task icon and banner, switched on by the stand-in's channel switches
    assertEquals(View.VISIBLE, activity.binding.tabBar.faceTab.getVisibility());
    assertEquals(View.VISIBLE, activity.binding.tabIcon.getVisibility());
    YSHomeFragment home = (YSHomeFragment) activity.tabFragments.get(0);
    assertEquals(View.VISIBLE, home.binding.banner.getVisibility());
    // getRealCount counts the banner's own items, so it must equal the number of banners the
    // backend serves.
    assertEquals(PhotoBackend.BANNERS.size(), home.binding.banner.getRealCount());

    // The home, face and me tabs map to pager pages 0, 1 and 2; each click must select its own tab
    // and deselect the others.
    activity.binding.tabBar.faceTab.performClick();
    assertEquals(1, activity.binding.viewPager.getCurrentItem());
    assertTrue(activity.binding.tabBar.faceTab.isSelected());
    assertFalse(activity.binding.tabBar.homeTab.isSelected());
    activity.binding.tabBar.meTab.performClick();
    assertEquals(2, activity.binding.viewPager.getCurrentItem());
    assertTrue(activity.binding.tabBar.meTab.isSelected());
    activity.binding.tabBar.homeTab.performClick();
    assertEquals(0, activity.binding.viewPager.getCurrentItem());
    assertTrue(activity.binding.tabBar.homeTab.isSelected());
    assertFalse(activity.binding.tabBar.meTab.isSelected());
  }

  @Test
  public void newerFlaggedVersionShowsTheUpdatePrompt() throws Exception {
    // A newer version with notes must bring up exactly one dialog whose texts include both the
    // version and the notes.
    PhotoBackend.setVersion("3.7.0", 1, "修复了已知问题");

    YSVideoMainActivity activity = start();

    List<Dialog> shown = AppStart.shownDialogs();
    assertEquals(1, shown.size());
    List<String> texts = AppStart.texts(activity);
    assertTrue(texts.toString(), texts.contains("发现新版本 3.7.0"));
    assertTrue(texts.contains("修复了已知问题"));
  }

  @Test
  public void aMajorVersionWithFewerDigitsShowsTheUpdatePrompt() throws Exception {
    // A two-part version, 4.0, must still count as newer and bring up one prompt.
    PhotoBackend.setVersion("4.0", 1, "全新版本");

    YSVideoMainActivity activity = start();

    assertEquals(1, AppStart.shownDialogs().size());
    assertTrue(AppStart.texts(activity).contains("发现新版本 4.0"));
  }

  @Test
  public void priceShortcutCarriesTheFourthProductsPriceAndFollowsItsChange() throws Exception {
    YSVideoMainActivity activity = start();
    ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
    // The first dynamic shortcut's label carries the price of PRODUCTS entry 3, the fourth
    // product, and its intent opens YSVipActivity with type 1.
    ShortcutInfo shortcut = shortcuts.getDynamicShortcuts().get(0);
    assertEquals("会员特惠198元", shortcut.getShortLabel().toString());
    Intent intent = shortcut.getIntent();
    assertEquals(YSVipActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(1, intent.getIntExtra("type", 0));

    // Changing that product's pprice and starting again must relabel the same shortcut, so the
    // label is rebuilt at each start.
    PhotoBackend.PRODUCTS.get(3).put("pprice", "168");
    start();
    assertEquals("会员特惠168元", shortcuts.getDynamicShortcuts().get(0).getShortLabel().toString());
  }

  @Test
  public void bannerClickOpensItsPage() throws Exception {
    YSVideoMainActivity activity = start();
    YSHomeFragment home = (YSHomeFragment) activity.tabFragments.get(0);
    // The banner's ViewPager2 holds a RecyclerView as child 0, and the page on screen is looked up
    // by the banner's current item position.
    RecyclerView pages = (RecyclerView) home.binding.banner.getViewPager2().getChildAt(0);
    View page = pages.getLayoutManager().findViewByPosition(home.binding.banner.getCurrentItem());
    page.performClick();

    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(YSCommonWebActivity.class.getName(), opened.getComponent().getClassName());
    // getRealPosition maps the current item back to an index in BANNERS, so the expected url and
    // title belong to the banner actually shown.
    int shown = home.binding.banner.getAdapter().getRealPosition(home.binding.banner.getCurrentItem());
    String url = (String) PhotoBackend.BANNERS.get(shown).get("awebUrl");
    assertEquals(url, opened.getStringExtra("url"));

    // Building the started intent into YSCommonWebActivity checks that the title comes from atitle
    // and the web view loads awebUrl.
    YSCommonWebActivity web = Robolectric.buildActivity(YSCommonWebActivity.class, opened).setup().get();
    assertEquals(PhotoBackend.BANNERS.get(shown).get("atitle"), web.binding.titleText.getText().toString());
    assertEquals(url, shadowOf(web.binding.webView).getLastLoadedUrl());
  }
}
