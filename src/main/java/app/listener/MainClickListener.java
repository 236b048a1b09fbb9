/*
 * Maps a click on the main screen to one of seven static MainActivity handlers, indexed by the int
 * fixed at construction, so one class serves every button wired through it.
 */
package app.listener;

import com.selletra.app.view.MainActivity;

/**
 * 主页面点击监听器
 */
public final class MainClickListener implements android.view.View.OnClickListener {

    public final MainActivity activity;
    public final int clickType;

    public MainClickListener(MainActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Codes 0 to 5 each have their own handler; 6 and any value outside 0 to 5 go to
        // onImportImagesClick.
        switch (clickType) {
            case 0: MainActivity.onFilesTabClick(activity, v); break;
            case 1: MainActivity.onSettingsTabClick(activity, v); break;
            case 2: MainActivity.onShowPanelClick(activity, v); break;
            case 3: MainActivity.onCameraClick(activity, v); break;
            case 4: MainActivity.onImportPanelClick(activity, v); break;
            case 5: MainActivity.onImportClick(activity, v); break;
            default: MainActivity.onImportImagesClick(activity, v); break;
        }
    }
}
