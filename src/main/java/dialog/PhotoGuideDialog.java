package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fenbenix.com.R;
import com.fenbenix.com.databinding.YsDialogPhotoGuideBinding;

/** First-run hint of how to take the face photo; a tap closes it. Shows itself. */
public class PhotoGuideDialog extends Dialog {
    public PhotoGuideDialog(Activity activity) {
        super(activity);
        setContentView(YsDialogPhotoGuideBinding.inflate(activity.getLayoutInflater()).getRoot());
        TextView hint = findViewById(R.id.tv_default);
        hint.setText(R.string.ys_take_photo_hint);
        // Tapping the hint text closes the dialog. Nothing is reported back to the caller.
        hint.setOnClickListener(v -> dismiss());
        show();
    }
}
