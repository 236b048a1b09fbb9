/*
 * Tests the points centre, YSTaskActivity, opened from the main screen's task icon. It covers
 * check-in after a reward ad, reward ads limited by interval and daily count, the streak built
 * from the server's check-ins, invite sharing, and a refused points-for-membership exchange. Each
 * test launches the app as a backend user and waits with until, which idles the main looper
 * between polls. Points are read from PhotoMeBackend.POINTS, so each points assertion checks what
 * the server credited.
 */
package com.fenbenix.com.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.com.R;
import com.fenbenix.com.databinding.YsActivityTaskBinding;

import host.AppStart;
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

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import utils.PreferenceUtils;

/** The points centre, from the main screen's task icon, against the backend and ad SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class YSTaskActivityTest {

    private String soleMark;
    private YSTaskActivity task;
    private YsActivityTaskBinding binding;

    /**
     * Runs before each test: starts the backend, adds a user and stores isLogin and soleMark, so
     * the app starts as that user.
     */
    @Before
    public void loggedIn() throws Exception {
        PhotoBackend.start();
        soleMark = PhotoBackend.addUser("小明");
        PreferenceUtils.putPreferences("isLogin", true);
        PreferenceUtils.putPreferences("soleMark", soleMark);
    }

    /**
     * Launches the app, waits for the backend, taps the task icon and builds the YSTaskActivity it
     * started. It then binds YsActivityTaskBinding to the content's first child and waits until
     * the streak text is set before a test goes on.
     */
    private void openTask() throws Exception {
        YSVideoMainActivity main = (YSVideoMainActivity) AppStart.launch("com.fenbenix.com");
        PhotoBackend.awaitAnswers();
        main.binding.tabIcon.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(YSTaskActivity.class.getName(), started.getComponent().getClassName());
        task = Robolectric.buildActivity(YSTaskActivity.class, started).setup().get();
        binding = YsActivityTaskBinding.bind(((ViewGroup) task.findViewById(android.R.id.content)).getChildAt(0));
        until(() -> binding.textView2.getText().length() > 0);
    }

    /**
     * Polls every 20 ms and idles the main looper between polls, fails once 15 s of real time
     * pass, then settles the app once more after the condition holds.
     */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
        AppStart.settle();
    }

    /**
     * Depth-first search, root included, for the first view of the given type; returns null when
     * there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Watches the reward video to its end: the stand-in's placeholder is closed with its button. */
    private static void watchAd() {
        AppStart.settle();
        // A dialog must be showing here: with none, getLatestDialog returns null and the next line
        // throws.
        Dialog ad = ShadowDialog.getLatestDialog();
        find(ad.getWindow().getDecorView(), Button.class).performClick();
    }

    private int points() {
        // A user with no entry in POINTS counts as having 0 points.
        return PhotoMeBackend.POINTS.getOrDefault(soleMark, 0);
    }

    @Test
    public void checkInAfterTheAdAddsPointsOnceADay() throws Exception {
        openTask();
        assertEquals("已坚持签到0天", binding.textView2.getText().toString());

        // Check-in first plays a reward ad. Once the ad ends, the button is disabled, the server
        // holds CHECK_IN_POINTS, the streak reads 1 day and the first day marker is selected.
        binding.textView3.performClick();
        watchAd();
        until(() -> !binding.textView3.isEnabled());

        assertEquals(PhotoMeBackend.CHECK_IN_POINTS, points());
        assertEquals("已坚持签到1天", binding.textView2.getText().toString());
        assertTrue(binding.linearLayout1.isSelected());
        assertEquals("今天已经签到啦，明天再来", binding.textView3.getText().toString());
    }

    @Test
    public void rewardAdAddsPointsFiveMinutesApartAndTheSixthInADayIsRefused() throws Exception {
        openTask();
        binding.relativeLayout2.performClick();
        watchAd();
        until(() -> points() == PhotoMeBackend.AD_POINTS);
        // Watched-ad times are kept under today's date (yyyy-MM-dd, China locale) as a
        // comma-separated list of milliseconds, so one ad leaves one entry.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis());
        assertEquals(1, PreferenceUtils.getPreferences(today, "").split(",").length);

        binding.relativeLayout2.performClick();
        assertEquals("休息一下，间隔时长5分钟后再试", ShadowToast.getTextOfLatestToast());

        // five ads watched today, the last one ten minutes ago
        StringBuilder times = new StringBuilder();
        // With i from 5 down to 1, the times run from now minus 3,000,000 ms (50 minutes) to now
        // minus 600,000 ms (10 minutes). The newest is past the 5-minute interval, so only the
        // daily cap can refuse the next ad.
        for (int i = 5; i >= 1; i--)
            times.append(times.length() == 0 ? "" : ",").append(System.currentTimeMillis() - i * 600_000L);
        PreferenceUtils.putPreferences(today, times.toString());
        // The dialog kept from before the click shows that no new ad dialog opens after the
        // refusal, and the points stay at one ad's worth.
        Dialog before = ShadowDialog.getLatestDialog();
        binding.relativeLayout2.performClick();
        AppStart.settle();

        assertEquals("今天已经达到4次上限了", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(PhotoMeBackend.AD_POINTS, points());
    }

    @Test
    public void theStreakShowsTheServersCheckIns() throws Exception {
        // Check-ins 1, 2 and 4 days ago give a streak of 2, since the gap at day 3 stops the
        // count. Day markers 2 and 3 show that, and the button stays enabled with no check-in
        // today.
        PhotoMeBackend.addCheckIn(soleMark, 1);
        PhotoMeBackend.addCheckIn(soleMark, 2);
        PhotoMeBackend.addCheckIn(soleMark, 4);
        openTask();

        assertEquals("已坚持签到2天", binding.textView2.getText().toString());
        assertTrue(binding.linearLayout2.isSelected());
        assertFalse(binding.linearLayout3.isSelected());
        assertTrue(binding.textView3.isEnabled());
    }

    @Test
    public void inviteSharesTheDemoVideoWithTheLinkOrTheLinkToWeChat() throws Exception {
        openTask();
        binding.inviteView.performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.shareVideoBtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.shareVideoBtn).performClick();
        until(() -> shadowOf(task).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(task).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertNotNull((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));
        ClipboardManager clipboard = (ClipboardManager) task.getSystemService(Context.CLIPBOARD_SERVICE);
        String inviteUrl = PhotoMeBackend.BASE + "invite/" + soleMark.substring(0, 8) + ".html";
        assertTrue(clipboard.getText().toString().endsWith(inviteUrl));

        // Second invite: the share-link button opens a further dialog, whose shareWXMsgBtn closes
        // it and toasts the copied-text message.
        binding.inviteView.performClick();
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.shareLinkBtn) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.shareLinkBtn).performClick();
        AppStart.settle();
        Dialog sharePop = ShadowDialog.getLatestDialog();
        assertTrue(sharePop.isShowing());
        sharePop.findViewById(R.id.shareWXMsgBtn).performClick();
        AppStart.settle();
        assertFalse(sharePop.isShowing());
        assertEquals("文案已复制到剪切板，快去朋友圈发布吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changingPointsForMembershipIsRefusedAndKeepsThePoints() throws Exception {
        // One check-in today gives CHECK_IN_POINTS, which leaves the first rule 90 points short by
        // its toast, and the points stay as they were.
        PhotoMeBackend.addCheckIn(soleMark, 0);
        openTask();
        binding.textView1.performClick();
        Intent started = shadowOf(task).getNextStartedActivity();
        YSChangeMemberActivity change = Robolectric.buildActivity(YSChangeMemberActivity.class, started).setup().get();
        RecyclerView rules = change.findViewById(R.id.rv_content);
        until(() -> rules.getChildCount() == PhotoMeBackend.RULES.size());
        assertEquals("7天会员", ((TextView) rules.getChildAt(0).findViewById(R.id.m_Rule_title)).getText().toString());

        rules.getChildAt(0).performClick();
        change.findViewById(R.id.tv_select).performClick();
        until(() -> "积分不足，还差90积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PhotoMeBackend.CHECK_IN_POINTS, points());

        // Nine more check-ins raise the total to 10 × CHECK_IN_POINTS, enough to pass the points
        // check; the exchange is still refused, and POINTS confirms nothing was deducted.
        for (int daysAgo = 1; daysAgo < 10; daysAgo++) {
            PhotoMeBackend.addCheckIn(soleMark, daysAgo);
        }
        change.findViewById(R.id.tv_select).performClick();
        until(() -> "积分兑换会员暂不可用，积分未扣除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10 * PhotoMeBackend.CHECK_IN_POINTS, points());
    }
}
