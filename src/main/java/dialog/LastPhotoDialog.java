/*
 * Loads the image at path into the dialog with Glide and shows it from the constructor. Tapping
 * the picture closes the dialog and then calls the listener, while the close text only dismisses
 * it.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenbenix.com.R;
import com.fenbenix.com.databinding.YsDialogRecentUserBinding;

/** Offers the last face photo again; tapping it calls the listener. Shows itself. */
public class LastPhotoDialog extends Dialog {
    public interface OnPhotoClickListener {
        void onClick();
    }

    public LastPhotoDialog(Activity activity, String path, OnPhotoClickListener listener) {
        super(activity);
        setContentView(YsDialogRecentUserBinding.inflate(activity.getLayoutInflater()).getRoot());
        ImageView photo = findViewById(R.id.iv_head1);
        Glide.with(activity).load(path).into(photo);
        photo.setOnClickListener(v -> {
            dismiss();
            // The listener is called without a null check, so callers must pass one.
            listener.onClick();
        });
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        show();
    }
}
