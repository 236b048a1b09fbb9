/*
 * Shows a consent notice that a touch outside cannot close, with links in its text and two buttons
 * that report the user's choice. Each call to show() sets the content, wires the buttons and turns
 * three fixed phrases in the notice string into ClickableSpans. Each span opens a URI read from
 * string resources through one shared ACTION_VIEW intent. Either button dismisses the dialog
 * before calling the listener.
 */
package com.selletra.app.view.widget

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.selletra.app.R
import com.selletra.app.databinding.DialogNoticeBinding
import com.selletra.app.view.BaseActivity

class NoticeDialog(private val activity: BaseActivity, private val listener: OnChoiceListener) : Dialog(activity,R.style.document_creator) {

    private val binding by lazy { DialogNoticeBinding.inflate(layoutInflater) }

    /**
     * One intent is shared by all three spans; each click sets its data just before starting the
     * activity.
     */
    private val htmlIntent by lazy { Intent(Intent.ACTION_VIEW) }
    private val privacyPolicyUri by lazy { Uri.parse(activity.getString(R.string.privacy_policy_html)) }
    private val userAgreementUri by lazy { Uri.parse(activity.getString(R.string.user_agreement_html)) }


    override fun show() {
        setCanceledOnTouchOutside(false)
        super.show()
        // The content is set after super.show() on every call, and the lazily inflated binding is
        // reused across calls.
        setContentView(binding.root)
        binding.disagreeButton.setOnClickListener(::onDisagreeClicked)
        binding.agreeButton.setOnClickListener(::onAgreeClicked)

        // The notice string must contain every phrase searched for below, because indexOf returns
        // -1 when a phrase is absent and setSpan rejects a negative start.
        val spannableString = SpannableString(activity.getString(R.string.first_splash_notice_content))

        val privacyAgreementStart = spannableString.indexOf("隐私协议")
        // Each span covers four characters, the length of its phrase; a phrase found at index 20
        // spans 20 to 24. Only the first occurrence is linked.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context = widget.context
                htmlIntent.data = privacyPolicyUri
                context.startActivity(htmlIntent)
            }
        }, privacyAgreementStart, privacyAgreementStart + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // This phrase opens the same privacy policy URI as the previous one.
        val privacyPolicyStart = spannableString.indexOf("隐私政策")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context = widget.context
                htmlIntent.data = privacyPolicyUri
                context.startActivity(htmlIntent)
            }
        }, privacyPolicyStart, privacyPolicyStart + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val userAgreementStart = spannableString.indexOf("用户协议")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context = widget.context
                htmlIntent.data = userAgreementUri
                context.startActivity(htmlIntent)
            }
        }, userAgreementStart, userAgreementStart + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.contentText.apply {
            // Without LinkMovementMethod the ClickableSpans would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Dismissing first means the listener runs with the dialog already closed.
     */
    private fun onAgreeClicked(view: View?) {
        dismiss()
        listener.onAgree()
    }

    private fun onDisagreeClicked(view: View?) {
        dismiss()
        listener.onDisagree()
    }

    interface OnChoiceListener {
        fun onAgree()
        fun onDisagree()
    }
}
