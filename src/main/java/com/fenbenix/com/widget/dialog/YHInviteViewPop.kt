/*
 * Shows a bottom sheet from yh_bottom_invite_share over a blurred background, offering share
 * video, share link or cancel. Each share button dismisses the popup before running the caller's
 * callback.
 */
package com.fenbenix.com.widget.dialog

import android.content.Context
import android.view.View
import com.fenbenix.com.R
import razerdp.basepopup.BasePopupWindow

class YHInviteViewPop(context: Context, onShareVideoSelected: () -> Unit, onShareLinkSelected: () -> Unit) : BasePopupWindow(context) {
    init {
        setContentView(createPopupById(R.layout.yh_bottom_invite_share))
        setBlurBackgroundEnable(true)
        // Outside taps and the back key do nothing, so the three buttons are the only way to close
        // it.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackPressEnable(false)

        contentView.findViewById<View>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }
        contentView.findViewById<View>(R.id.shareVideoBtn).setOnClickListener {
            dismiss() // 先关闭当前弹框
            onShareVideoSelected() // 执行分享视频的回调
        }
        contentView.findViewById<View>(R.id.shareLinkBtn).setOnClickListener {
            dismiss() // 先关闭当前弹框
            onShareLinkSelected() // 执行分享链接的回调
        }
    }
}
