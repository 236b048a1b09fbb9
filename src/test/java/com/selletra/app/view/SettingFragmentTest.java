/*
 * Tests the settings screen hosted through DocTesting.host: login through the WeChat screen and
 * the Xiaomi account, failed and refused logins, logout, account deletion, cache clearing and the
 * links. DocumentBackend is started before each test, and its USERS map is read to check what the
 * backend stored. prefsUser reads the "UserInfo" entry of the "app" preferences to check what the
 * screen stored locally. Login tests capture the intent started for a result and feed a result
 * back with receiveResult, as the system would after that screen finishes.
 */
package com.selletra.app.view;

import static com.selletra.app.DocTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selletra.app.DocTesting;
import com.selletra.app.R;
import com.selletra.app.wxapi.WXEntryActivity;
import com.xiaomi.account.XiaomiAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.util.Map;

import host.DocumentBackend;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
  /**
   * Kept so tests can pause, resume or destroy the host, which drives the fragment's lifecycle
   * refreshes.
   */
  private ActivityController<BaseActivity> controller;
  private BaseActivity host;

  @Before
  public void backend() throws Exception {
    DocumentBackend.start();
  }

  /**
   * Adds a new SettingFragment to a host activity; host and controller stay null until this or an
   * explicit build runs.
   */
  private void show() {
    controller = DocTesting.host(new SettingFragment());
    host = controller.get();
  }

  private TextView view(int id) {
    return host.findViewById(id);
  }

  /**
   * Gives null when nothing was ever stored; after logout or deletion the tests expect the literal
   * text "null" instead.
   */
  private String prefsUser() {
    return host.getSharedPreferences("app", Context.MODE_PRIVATE).getString("UserInfo", null);
  }

  @Test
  public void weChatLoginShowsTheUserAndARefreshShowsTheExpiry() throws Exception {
    show();
    view(R.id.login).performClick();
    ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
    assertEquals(WXEntryActivity.class.getName(), started.intent.getComponent().getClassName());

    // wxAuthReply builds the intent the login screen receives; that screen finishes as soon as it
    // is created, and its result intent is then handed to the settings host.
    WXEntryActivity weChat = Robolectric.buildActivity(WXEntryActivity.class,
        DocumentBackend.wxAuthReply("o_wx_login", "微信用户")).create().get();
    assertTrue(weChat.isFinishing());
    shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(weChat).getResultIntent());
    await(() -> view(R.id.nickname).isShown());
    assertEquals("微信用户", view(R.id.nickname).getText().toString());
    // The portrait URL stored for the user must serve a PNG image from the backend.
    assertEquals("image/png", fetch((String) DocumentBackend.USERS.get("wx:o_wx_login").get("portrait")));
    assertFalse(view(R.id.expiration_data).isShown());

    // Marking the user a member and cycling pause and resume makes the fragment fetch the user
    // again, which is when the expiry line appears.
    DocumentBackend.setMember("wx:o_wx_login", true);
    controller.pause().resume();
    await(() -> view(R.id.expiration_data).isShown());
    assertEquals("到期时间：" + DocumentBackend.USERS.get("wx:o_wx_login").get("expireTime"),
        view(R.id.expiration_data).getText().toString());
  }

  @Test
  public void aFailedWeChatLoginIsShownWithARetry() {
    show();
    view(R.id.login).performClick();
    ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
    // The login screens answer a failure as "error".
    shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("error", "用户拒绝授权"));
    assertShownWithARetry(host.getString(R.string.wx_login_error_message, "用户拒绝授权"));
  }

  /** The latest dialog says the message, and its positive button starts the WeChat login again. */
  private void assertShownWithARetry(String message) {
    AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling runs the click's posted work before the next started activity is read.
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertEquals(WXEntryActivity.class.getName(),
        shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
  }

  @Test
  public void aRefusedWeChatCodeEndsTheLoadingAndIsShownWithARetry() throws Exception {
    show();
    view(R.id.login).performClick();
    ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
    // A code the backend rejects; its reply text "invalid code" is what appears in the error
    // dialog.
    shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("code", "已用过的code"));
    // Captured right after the result so the test can show this loading dialog was dismissed once
    // the error dialog replaced it.
    android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof AlertDialog);
    assertFalse(loading.isShowing());
    assertShownWithARetry(host.getString(R.string.wx_get_user_info_error_message, "invalid code"));
  }

  @Test
  public void xiaomiPhonesLogInWithTheXiaomiAccount() throws Exception {
    // The brand is set before the fragment is shown, so the login click opens LoginActivity
    // instead of the WeChat screen.
    ShadowBuild.setBrand("Redmi");
    show();
    view(R.id.login).performClick();
    ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
    assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());

    // The account is signed in beforehand so the button in LoginActivity completes without further
    // input.
    XiaomiAccount.signIn("mi42", "小米用户");
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
    login.findViewById(R.id.login_xm).performClick();
    await(login::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
    // Pause and resume make the fragment read the user that LoginActivity just stored.
    controller.pause().resume();
    await(() -> view(R.id.nickname).isShown());
    assertEquals("小米用户", view(R.id.nickname).getText().toString());
    // The backend keys these users as "mi:" plus the uid, just as the WeChat user above is keyed
    // "wx:" plus its id.
    assertEquals("mi42", DocumentBackend.USERS.get("mi:mi42").get("uid"));
  }

  @Test
  public void logoutForgetsTheUser() throws Exception {
    // Stores a signed-in user before the fragment is shown, so the screen opens with the nickname
    // visible.
    DocTesting.signedIn("退出用户");
    show();
    await(() -> view(R.id.nickname).isShown());
    view(R.id.logout).performClick();
    await(() -> !view(R.id.nickname).isShown());
    assertTrue(view(R.id.login_text).isShown());
    assertEquals("null", prefsUser());
  }

  @Test
  public void leavingBeforeTheUserInfoArrivesStillStoresIt() throws Exception {
    Map<String, Object> user = DocTesting.signedIn("离开用户");
    DocumentBackend.setMember((String) user.get("soleMark"), true);
    // The host is built here instead of through show() so the fragment can be added and the host
    // torn down at once, before the user refresh answers.
    controller = Robolectric.buildActivity(BaseActivity.class).setup();
    host = controller.get();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();
    controller.pause().stop().destroy();
    // The refresh started when the fragment was created must still write the member flag into
    // preferences after the host is destroyed; the match is on the stored JSON text.
    await(() -> prefsUser().contains("\"memberStatus\":1"));
  }

  @Test
  public void deleteAccountRemovesTheUserFromTheBackendAndTheScreen() throws Exception {
    Map<String, Object> user = DocTesting.signedIn("注销用户");
    show();
    await(() -> view(R.id.nickname).isShown());
    view(R.id.cancel_account).performClick();
    await(() -> !view(R.id.nickname).isShown());
    // USERS is keyed by soleMark, so a missing entry means the backend deleted the account.
    assertNull(DocumentBackend.USERS.get(user.get("soleMark")));
    assertEquals("null", prefsUser());
  }

  @Test
  public void clearCacheEmptiesTheCacheFolderOnConfirm() throws Exception {
    show();
    File cached = new File(host.getCacheDir(), "images/page.jpg");
    cached.getParentFile().mkdirs();
    // createNewFile gives false if the file already exists, so this also checks that the cache
    // starts without it.
    assertTrue(cached.createNewFile());
    view(R.id.clear_cache).performClick();
    AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    // Zero entries means the images folder was removed as well, not just the file inside it.
    assertEquals(0, host.getCacheDir().listFiles().length);
  }

  @Test
  public void eachLinkOpensItsPage() throws Exception {
    show();
    // Each row pairs a view id with its expected target: a URL for web pages, a class name for
    // in-app screens.
    Object[][] links = {
        {R.id.user_agreement, host.getString(R.string.user_agreement_html)},
        {R.id.privacy_policy, host.getString(R.string.privacy_policy_html)},
        {R.id.call_center, host.getString(R.string.call_center)},
        {R.id.about_us, AboutUsActivity.class.getName()},
        {R.id.feedback, FeedbackActivity.class.getName()},
    };
    for (Object[] link : links) {
      view((Integer) link[0]).performClick();
      Intent intent = shadowOf(host).getNextStartedActivity();
      // Explicit intents are compared by their component class, all others by their data URL.
      String page = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
      assertEquals(link[1], page);
      if (intent.getComponent() == null) {
        // Every web link must resolve to an HTML page on the backend.
        assertEquals("text/html; charset=utf-8", fetch(page));
      }
    }
    AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    // The version text is the app name, a space and "1.0".
    assertEquals(about.getString(R.string.app_name) + " 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
  }

  /** The content type of a page that the backend stand-in serves (it fails on anything but 200). */
  private static String fetch(String url) throws Exception {
    // try-with-resources closes the response after its code and header are read.
    try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
      assertEquals(200, response.code());
      return response.header("Content-Type");
    }
  }
}
