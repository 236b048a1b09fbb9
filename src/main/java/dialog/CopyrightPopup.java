/*
 * Shows the given text in the shared notice layout with one button, relabelled to the confirm
 * string, that only dismisses. Unlike most dialogs here, the constructor does not show it, so the
 * caller calls show().
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fenbenix.com.R;
import com.fenbenix.com.databinding.YsDialogTortBinding;

/** The copyright notice; shown by show(), closed by its button. */
public class CopyrightPopup extends Dialog {
    public CopyrightPopup(Activity activity, String content) {
        super(activity);
        setContentView(YsDialogTortBinding.inflate(activity.getLayoutInflater()).getRoot());
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView close = findViewById(R.id.btn_cancel);
        close.setText(R.string.ys_confirm);
        close.setOnClickListener(v -> dismiss());
    }
}
