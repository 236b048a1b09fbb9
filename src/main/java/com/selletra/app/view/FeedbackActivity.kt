/*
 * Builds the screen and wires back and submit through FeedbackClickListener with indexes 0 and 1,
 * and both LiveData fields through FeedbackChangeObserver with indexes 0 and 1. On submit, the
 * three text fields go to the view model together with the application. A validate message is
 * shown as a toast, and a true submitResult shows a toast and closes the screen.
 */
package com.selletra.app.view

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.listener.FeedbackChangeObserver
import app.listener.FeedbackClickListener
import com.selletra.app.R
import com.selletra.app.viewmodel.FeedbackViewModel

/** Feedback: a message, a QQ and a WeChat id, checked by FeedbackViewModel and sent to the backend. */
class FeedbackActivity : BaseActivity() {
    /**
     * Scoped to this activity, so it outlives configuration changes; lazy creates it on first use
     * in initView.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(FeedbackViewModel::class.java) }

    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_feedback)
        findViewById<View>(R.id.back).setOnClickListener(FeedbackClickListener(this, 0))
        findViewById<View>(R.id.submit).setOnClickListener(FeedbackClickListener(this, 1))
        // Both observers are tied to this activity's lifecycle, so updates arrive only while it is
        // started.
        viewModel.validate.observe(this, FeedbackChangeObserver(this, 0))
        viewModel.submitResult.observe(this, FeedbackChangeObserver(this, 1))
    }

    /**
     * Reads an EditText's current text by ID, used for the message, QQ and WeChat fields.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString()

    companion object {
        @JvmStatic
        fun onBackClick(activity: FeedbackActivity, view: View) = activity.finish()

        @JvmStatic
        fun onSubmitClick(activity: FeedbackActivity, view: View) = with(activity) {
            viewModel.submit(sysApplication, text(R.id.msg), text(R.id.qq), text(R.id.wechat))
        }

        /** The view model's answer to a refused submission (validate). */
        @JvmStatic
        fun onValidateMessage(activity: FeedbackActivity, message: String?) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        /** submitResult: the feedback is stored. */
        @JvmStatic
        fun onSubmitResultChanged(activity: FeedbackActivity, submitted: Boolean?) {
            // A null or false result leaves the screen open with nothing shown.
            if (submitted == true) {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }
}
