/*
 * Launches the whole app with AppStart, switches to the me tab, and checks what each part of the
 * account tab does. It covers WeChat login, a VIP purchase that ends unpaid, each menu row, the
 * material upload, and deleting or logging out. Tests that need a logged-in user write the login
 * straight into PreferenceUtils and PhotoBackend before the tab is opened. Answers come on other
 * threads, so until drives the main looper while it waits. open checks an intent's target before
 * building that screen.
 */
package com.fenbenix.com.ui.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.com.R;
import com.fenbenix.com.ui.activity.home.YSVideoMainActivity;
import com.fenbenix.com.ui.activity.me.YSAgreementActivity;
import com.fenbenix.com.ui.activity.me.YSLoginActivity;
import com.fenbenix.com.ui.activity.me.YSPolicyActivity;
import com.fenbenix.com.ui.activity.me.YSVipActivity;
import com.fenbenix.com.widget.YSUploadMaterialPopup;
import com.selletra.app.wxapi.WXEntryActivity;
import com.selletra.app.wxapi.WXPayEntryActivity;

import host.AppStart;
import host.DocumentBackend;
import host.PhotoBackend;
import host.PhotoMeBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import utils.PreferenceUtils;

/** The photo app's account tab, from the app's start (main screen, me tab), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YSMeFragmentTest {

    /**
     * Set by openMeTab. Tests read the intents started from it, so openMeTab must run first.
     */
    private YSVideoMainActivity main;

    @Before
    public void backend() throws Exception {
        PhotoBackend.start();
    }

    private YSMeFragment openMeTab() throws Exception {
        main = (YSVideoMainActivity) AppStart.launch("com.fenbenix.com");
        // Lets the requests made while the app starts get their answers before the tab is
        // switched.
        PhotoBackend.awaitAnswers();
        main.binding.tabBar.meTab.performClick();
        AppStart.settle();
        // The me tab's fragment is the third entry in tabFragments.
        return (YSMeFragment) main.tabFragments.get(2);
    }

    private String loggedIn(String nickname) {
        // Creates the user on the backend. The soleMark it returns keys PhotoBackend.USERS and is
        // stored as the local login.
        String soleMark = PhotoBackend.addUser(nickname);
        PreferenceUtils.putPreferences("isLogin", true);
        PreferenceUtils.putPreferences("soleMark", soleMark);
        PreferenceUtils.putPreferences("NICKNAME", nickname);
        // Tests call this before openMeTab, so the tab opens already logged in.
        return soleMark;
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Checks the condition, then fails with "timed out" after 10 seconds. Otherwise it runs
        // the main looper's queued work and sleeps 20 ms before checking again.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
        // One more settle lets any work posted by the step that met the condition run.
        AppStart.settle();
    }

    private static <T extends Activity> T open(Intent started, Class<T> cls) {
        // A click that started the wrong screen fails here, before the screen is built.
        assertEquals(cls.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume, so views and bindings are ready.
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks the positive button of the newest dialog, which is the confirm dialog the
        // previous click opened.
        dialog.findViewById(R.id.btnPositive).performClick();
    }

    @Test
    public void wechatLoginShowsTheUsersNickname() throws Exception {
        YSMeFragment me = openMeTab();
        me.binding.imageView1.performClick();
        // Logged out, the avatar click opens the login screen.
        YSLoginActivity login = open(shadowOf(main).getNextStartedActivity(), YSLoginActivity.class);

        login.findViewById(R.id.ys_id_2131362966).performClick();
        // The WeChat login entry starts WXEntryActivity for a result.
        Intent wx = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
        // WeChat's reply to WXEntryActivity (played by the stand-in): the account agreed
        WXEntryActivity weChat = Robolectric.buildActivity(WXEntryActivity.class,
                DocumentBackend.wxAuthReply("o_ys_login", "小红")).create().get();
        // Passing on WXEntryActivity's own result code and intent is how the login screen receives
        // the WeChat answer.
        shadowOf(login).receiveResult(wx, shadowOf(weChat).getResultCode(), shadowOf(weChat).getResultIntent());
        until(login::isFinishing);

        assertTrue(login.isFinishing());
        String soleMark = PreferenceUtils.getPreferences("soleMark", "");
        // The nickname from the WeChat reply is stored on the server for the new user.
        assertEquals("小红", PhotoBackend.USERS.get(soleMark).get("nickname"));
        assertEquals("小红", me.binding.textView1.getText().toString());
        assertEquals(View.VISIBLE, me.binding.linearLayout8.getVisibility());
        // A non-member sees the log-out row but no expiry line.
        assertEquals(View.GONE, me.binding.textView2.getVisibility());
    }

    @Test
    public void vipPurchaseEndsUnpaidAndTheReturnRefreshesTheUser() throws Exception {
        String soleMark = loggedIn("小明");
        YSMeFragment me = openMeTab();
        me.binding.imageView2.performClick();
        // The VIP screen is started for a result, so its return can refresh the tab.
        Intent vipIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        YSVipActivity vip = open(vipIntent, YSVipActivity.class);
        // The element checked becomes visible only after the VIP screen's backend answer has
        // arrived.
        until(() -> vip.findViewById(R.id.ys_id_2131362973).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ys_id_2131362973).getVisibility());

        vip.findViewById(R.id.ys_id_2131362972).performClick();
        // Two clicks choose an option and submit it. The order they create records pid 2 and a
        // prepayId.
        vip.findViewById(R.id.ys_id_2131363063).performClick();
        until(() -> shadowOf(vip).peekNextStartedActivityForResult() != null);
        Map<String, Object> order = PhotoMeBackend.ORDERS.get(0);
        assertEquals(2, order.get("pid"));
        Intent payIntent = shadowOf(vip).getNextStartedActivityForResult().intent;
        // The trade extra passed to the payment screen carries the order's prepayId.
        assertTrue(payIntent.getStringExtra("trade").contains((String) order.get("prepayId")));

        // WeChat Pay, with no WeChat on the device, answers with an error; nothing is paid
        WXPayEntryActivity pay = open(payIntent, WXPayEntryActivity.class);
        // The payment screen's result is passed back to the VIP screen as it would come from
        // WeChat Pay.
        shadowOf(vip).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        AppStart.settle();
        // The error text from the payment result is shown as the toast.
        assertEquals(shadowOf(pay).getResultIntent().getStringExtra("error"), ShadowToast.getTextOfLatestToast());
        assertEquals(false, order.get("paid"));
        // memberStatus 0 means no membership was granted.
        assertEquals(0, PhotoBackend.USERS.get(soleMark).get("memberStatus"));

        // membership made by this test's own call shows once the VIP screen returns
        PhotoBackend.setMember(soleMark, true);
        vip.finish();
        // Even a cancelled return from VIP makes the tab fetch the user again.
        shadowOf(main).receiveResult(vipIntent, Activity.RESULT_CANCELED, null);
        until(() -> me.binding.textView2.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, me.binding.textView2.getVisibility());
        String expiry = (String) PhotoBackend.USERS.get(soleMark).get("expireTime");
        // The expiry line drops the last 8 characters of expireTime and appends a suffix; for a
        // 19-character value, the first 11 characters remain.
        assertEquals(expiry.substring(0, expiry.length() - 8) + "到期", me.binding.textView2.getText().toString());
    }

    @Test
    public void eachMenuRowOpensWhatItNames() throws Exception {
        YSMeFragment me = openMeTab();

        me.binding.linearLayout1.performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(main.getString(R.string.ys_notice_content),
                ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        notice.findViewById(R.id.btn_cancel).performClick();
        assertFalse(notice.isShowing());
        me.binding.linearLayout2.performClick();
        // The second row opens a new dialog, not the notice again.
        assertTrue(ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing());

        // logged out, upload material asks for a login first
        me.binding.linearLayout3.performClick();
        assertEquals(YSLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        me.binding.linearLayout4.performClick();
        YSAgreementActivity agreement = open(shadowOf(main).getNextStartedActivity(), YSAgreementActivity.class);
        // The agreement screen's WebView loads the user_agreement_html string as its URL.
        assertEquals(main.getString(R.string.user_agreement_html), shadowOf(agreement.binding.webView).getLastLoadedUrl());
        me.binding.linearLayout5.performClick();
        assertEquals(YSPolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        me.binding.linearLayout6.performClick();
        // The sixth row shares the app's download text through a chooser.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://download.example/app",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void uploadMaterialSendsThePickedPhoto() throws Exception {
        String soleMark = loggedIn("小明");
        YSMeFragment me = openMeTab();
        me.binding.linearLayout3.performClick();
        AppStart.settle();
        // The popup is a dialog fragment added to the parent fragment manager under its class name
        // as the tag.
        YSUploadMaterialPopup popup = (YSUploadMaterialPopup) me.getParentFragmentManager()
                .findFragmentByTag("YSUploadMaterialPopup");
        assertNotNull(popup);

        popup.requireView().findViewById(R.id.btnPositive).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The popup's positive button asks the system for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(main.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 PNG is enough for a real image file to upload.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The popup is done once its dialog is gone or hidden.
        until(() -> popup.getDialog() == null || !popup.getDialog().isShowing());

        // The backend now holds exactly one material for this user.
        assertEquals(1, PhotoMeBackend.MATERIALS.get(soleMark).size());
    }

    @Test
    public void deleteAccountClearsTheUserHereAndOnTheServer() throws Exception {
        String soleMark = loggedIn("小明");
        YSMeFragment me = openMeTab();
        assertEquals("小明", me.binding.textView1.getText().toString());

        me.binding.linearLayout7.performClick();
        confirm();
        // The default true keeps the wait going while the key is missing, so only a stored false
        // ends it.
        until(() -> !PreferenceUtils.getPreferences("isLogin", true));

        // Deleting the account removes the user on the server too.
        assertFalse(PhotoBackend.USERS.containsKey(soleMark));
        assertFalse(PreferenceUtils.getPreferences("isLogin", true));
        // The name falls back to the same logged-out string resource the log-out test expects.
        assertEquals(main.getString(2131820624), me.binding.textView1.getText().toString());
        // The delete row is hidden, and the log-out row is gone.
        assertEquals(View.INVISIBLE, me.binding.linearLayout7.getVisibility());
        assertEquals(View.GONE, me.binding.linearLayout8.getVisibility());
    }

    @Test
    public void logOutClearsTheUserHereOnly() throws Exception {
        String soleMark = loggedIn("小明");
        YSMeFragment me = openMeTab();

        // The log-out row is linearLayout8, which asks for confirmation first.
        me.binding.linearLayout8.performClick();
        confirm();
        AppStart.settle();

        // Logging out keeps the server's user and clears only the local soleMark.
        assertTrue(PhotoBackend.USERS.containsKey(soleMark));
        assertEquals("", PreferenceUtils.getPreferences("soleMark", ""));
        assertEquals(main.getString(2131820624), me.binding.textView1.getText().toString());
        assertEquals(View.GONE, me.binding.linearLayout8.getVisibility());
    }
}
