// Stand-in for BasePopup's BasePopupWindow (razerdp), which the registry does not serve: only the
// members the app calls. The popup is a Dialog holding the content view, centred on
// the screen; outside-tap and back dismissal follow the popup's settings. Blur is not drawn.
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BasePopupWindow {
    private final Context context;
    private final Dialog dialog;
    private View contentView;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public Context getContext() {
        return context;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    public void setContentView(View view) {
        contentView = view;
        dialog.setContentView(view);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * The flag is ignored and nothing is blurred, unlike BasePopup, which blurs what lies behind.
     */
    public BasePopupWindow setBlurBackgroundEnable(boolean blur) {
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        dialog.setCanceledOnTouchOutside(dismiss);
        return this;
    }

    /**
     * The flag is ignored, unlike BasePopup, where it lets outside touches pass through.
     */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        dialog.setCancelable(enable);
        return this;
    }

    public void showPopupWindow() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
