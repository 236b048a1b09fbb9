package util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The photo app's open screens, added on create and removed on destroy by the base activity. */
public final class AppHelper {
    private static final AppHelper INSTANCE = new AppHelper();
    private final List<Activity> activities = new ArrayList<>();

    private AppHelper() {}

    public static AppHelper getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes one occurrence only. An activity added twice needs two removals.
        activities.remove(activity);
    }

    /** Whether a screen of this class is open. */
    public boolean isAddActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Exact class match, so a subclass does not count. Screens that are finishing are
            // ignored.
            if (activity.getClass() == cls && !activity.isFinishing()) return true;
        }
        return false;
    }
}
