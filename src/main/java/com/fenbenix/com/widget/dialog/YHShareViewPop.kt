/*
 * Shows a bottom sheet from yh_bottom_share over a blurred background, with shareWXFriendBtn,
 * shareWXMsgBtn and cancel. A share button dismisses the popup and then runs the matching caller
 * callback.
 */
package com.fenbenix.com.widget.dialog

import android.content.Context
import android.view.View
import com.fenbenix.com.R
import razerdp.basepopup.BasePopupWindow

class YHShareViewPop(context: Context, onShareWxFriends: () -> Unit, onShareWxMessage: () -> Unit) : BasePopupWindow(context) {
    init {
        setContentView(createPopupById(R.layout.yh_bottom_share))
        setBlurBackgroundEnable(true)
        // Unlike YHInviteViewPop, an outside tap or the back key also closes it, and neither
        // callback runs.
        setOutSideDismiss(true)
        setOutSideTouchable(true)
        setBackPressEnable(true)

        contentView.findViewById<View>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }
        contentView.findViewById<View>(R.id.shareWXFriendBtn).setOnClickListener {
            dismiss()
            onShareWxFriends()
        }
        contentView.findViewById<View>(R.id.shareWXMsgBtn).setOnClickListener {
            dismiss()
            onShareWxMessage()
        }
    }
}
