/*
 * Builds a dialog from a shared two-row layout, relabels the rows as camera and gallery, and shows
 * itself from the constructor. So the caller only creates it. Each tap closes the dialog and then
 * calls the matching OnChooseListener method.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fenbenix.com.R;
import com.fenbenix.com.databinding.YsDialogChoosePhotoBinding;

/** Bottom choice of where a photo comes from: the system camera or the gallery. Shows itself. */
public class ChoosePhotoDialog extends Dialog {
    public interface OnChooseListener {
        void onCamera();

        void onGalary();
    }

    public ChoosePhotoDialog(Activity activity, OnChooseListener listener) {
        super(activity);
        YsDialogChoosePhotoBinding binding = YsDialogChoosePhotoBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        // Reuses the layout's two text views and replaces whatever text they had with the photo
        // labels.
        TextView camera = findViewById(R.id.txt_edit);
        TextView gallery = findViewById(R.id.txt_likes);
        camera.setText(R.string.ys_take_photo);
        gallery.setText(R.string.ys_album);
        camera.setOnClickListener(v -> {
            // Dismissing first means the dialog is already gone when the listener opens the camera
            // or gallery.
            dismiss();
            listener.onCamera();
        });
        gallery.setOnClickListener(v -> {
            dismiss();
            listener.onGalary();
        });
        show();
    }
}
