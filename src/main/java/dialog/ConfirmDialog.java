/*
 * Builds a two-button yes/no dialog from the delete-dialog layout, fills in the message and both
 * button labels, and shows it from the constructor. The listener is set afterwards through the
 * chained setter, so it can still be null when confirm is pressed.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fenbenix.com.R;
import com.fenbenix.com.databinding.YsDialogDeleteBinding;

/** A question with cancel and confirm; confirm calls the listener. Shows itself. */
public class ConfirmDialog extends Dialog {
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Read when confirm is clicked, not at construction, so a listener set after show() is still
     * used.
     */
    private OnConfirmListener listener;

    public ConfirmDialog(Activity activity, String message) {
        super(activity);
        setContentView(YsDialogDeleteBinding.inflate(activity.getLayoutInflater()).getRoot());
        ((TextView) findViewById(R.id.tvContent)).setText(message);
        TextView cancel = findViewById(R.id.btnAgree);
        TextView confirm = findViewById(R.id.btnPositive);
        cancel.setText(R.string.ys_cancel);
        confirm.setText(R.string.ys_confirm);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs; with no listener set, confirm just
            // closes it like cancel.
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        show();
    }

    public ConfirmDialog setListerner(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}
