package utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** The watermark laid over a non-member's result: a line of text and the app's name. */
public final class WatermarkDialog {
    /**
     * The class has no fields, so one instance serves every screen.
     */
    private static final WatermarkDialog INSTANCE = new WatermarkDialog();

    private WatermarkDialog() {}

    public static WatermarkDialog getInstance() {
        return INSTANCE;
    }

    /** Replaces whatever the container shows with the watermark. */
    public void show(ViewGroup container, String hint, String appName) {
        // Earlier children are removed first, so a second call still leaves one watermark.
        container.removeAllViews();
        TextView mark = new TextView(container.getContext());
        mark.setText(appName + "\n" + hint);
        // Alpha 160 of 255 is about 63% opaque white; the dark shadow keeps the text readable on
        // light images.
        mark.setTextColor(Color.argb(160, 255, 255, 255));
        mark.setShadowLayer(2, 1, 1, Color.argb(160, 0, 0, 0));
        mark.setGravity(Gravity.CENTER);
        container.addView(mark, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
