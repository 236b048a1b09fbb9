// Part of the ad SDK stand-ins (Pangle, GDT), which the registry does not serve: what they show for
// a video ad, a plain dialog with a close button, in place of the SDK's player.
package adstandin;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdPlaceholder {
    private AdPlaceholder() {
    }

    /** Shows the placeholder; onShown runs once it is up, onClosed when the user closes it. */
    public static Dialog show(Activity activity, Runnable onShown, Runnable onClosed) {
        Dialog dialog = new Dialog(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.DKGRAY);
        box.setPadding(48, 48, 48, 48);
        TextView label = new TextView(activity);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        box.addView(label);
        Button close = new Button(activity);
        close.setText("×");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            onClosed.run();
        });
        box.addView(close);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.show();
        onShown.run();
        return dialog;
    }
}
