package dialog;

import android.app.Activity;
import android.app.Dialog;

import com.fenbenix.com.R;
import com.fenbenix.com.databinding.YsDialogTortBinding;

/**
 * The photo app's notice (account tab rows "notice" and "guide"): the notice text and a close
 * button. Like the other dialogs of this package it shows itself when constructed.
 */
public class NoticeDialog extends Dialog {

    public NoticeDialog(Activity activity) {
        // Takes the document_creator style, unlike the other dialogs here, which use the default
        // theme.
        super(activity, R.style.document_creator);
        // Inflated through the dialog's own inflater so the style applies to the layout. The
        // notice text is the layout's own.
        YsDialogTortBinding binding = YsDialogTortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        show();
    }
}
