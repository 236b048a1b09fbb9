/*
 * On launch, one boolean in the "app" preferences decides between showing the notice and starting
 * the three-second countdown directly. The activity is the notice's own listener, so agreeing
 * stores the flag and starts that same countdown. When the countdown finishes, it opens
 * MainActivity and closes itself. The timer is kept in a field so onDestroy can cancel it, which
 * stops a late onFinish from starting MainActivity after the screen is gone.
 */
package com.selletra.app.view

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer

import com.selletra.app.databinding.ActivitySplashBinding
import com.selletra.app.view.widget.NoticeDialog

/**
 * The document app's first screen: a short countdown, and on first run the privacy notice. Agreeing is
 * remembered and goes on; disagreeing closes the app.
 */
class SplashActivity : BaseActivity(), NoticeDialog.OnChoiceListener {
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    private var countDownTimer: CountDownTimer? = null

    override fun initView() {
        super.initView()
        setContentView(binding.root)
        if (getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_NOTICE_AGREED, false)) {
            startCountdown()
        } else {
            NoticeDialog(this, this).show()
        }
    }

    override fun onAgree() {
        // apply writes in the background. Later launches read true and skip the notice.
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_NOTICE_AGREED, true).apply()
        startCountdown()
    }

    override fun onDisagree() {
        // Nothing is stored, so the notice shows again on the next launch.
        finish()
    }

    private fun startCountdown() {
        countDownTimer = object : CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 2400 ms shows 3 and 1000 ms shows 1.
                binding.countdown.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        }.start()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val PREFS = "app"
        const val KEY_NOTICE_AGREED = "noticeAgreed"
        private const val COUNTDOWN_MILLIS = 3000L
    }
}
