/*
 * Adapts six fragment types to one LiveData Observer: each constructor stores the fragment as a
 * plain Object and records a private type code, and onChanged switches on that code to cast both
 * the fragment and the incoming value back to their real types before calling the matching static
 * handler. Because the code is set only by the typed constructors, fragment and fragmentType
 * always agree. The value's type is not checked, so each stream must carry what its branch casts
 * to: a List, a UserInfo, a String or a Boolean.
 */
package app.listener;

import app.model.UserInfo;

import androidx.lifecycle.Observer;

import com.selletra.app.view.FilesFragment;
import com.selletra.app.view.SettingFragment;
import com.fenbenix.com.ui.fragment.home.YSMainTabPhotoFragment;
import com.fenbenix.com.ui.fragment.home.YSMainTabVideoFragment;
import com.fenbenix.com.ui.fragment.home.YSVideoFragment;
import com.fenbenix.com.ui.fragment.me.YSMeFragment;

import java.util.List;

/**
 * Fragment 数据观察者
 */
public final class FragmentDataObserver implements Observer {

    /**
     * Held as Object so one field can hold any of the six fragment types; the cast in onChanged
     * relies on fragmentType to pick the right one.
     */
    public final Object fragment;
    public final int fragmentType;

    // Fragment 类型常量
    private static final int FILES = 0;
    private static final int SETTING = 1;
    private static final int MAIN_TAB_PHOTO = 2;
    private static final int MAIN_TAB_VIDEO = 3;
    private static final int VIDEO = 4;
    private static final int ME = 5;

    public FragmentDataObserver(FilesFragment fragment) {
        this.fragment = fragment;
        this.fragmentType = FILES;
    }

    public FragmentDataObserver(SettingFragment fragment) {
        this.fragment = fragment;
        this.fragmentType = SETTING;
    }

    public FragmentDataObserver(YSMainTabPhotoFragment fragment) {
        this.fragment = fragment;
        this.fragmentType = MAIN_TAB_PHOTO;
    }

    public FragmentDataObserver(YSMainTabVideoFragment fragment) {
        this.fragment = fragment;
        this.fragmentType = MAIN_TAB_VIDEO;
    }

    public FragmentDataObserver(YSVideoFragment fragment) {
        this.fragment = fragment;
        this.fragmentType = VIDEO;
    }

    public FragmentDataObserver(YSMeFragment fragment) {
        this.fragment = fragment;
        this.fragmentType = ME;
    }

    @Override
    public final void onChanged(Object data) {
        switch (fragmentType) {
            case FILES:
                FilesFragment.onFilesChanged((FilesFragment) fragment, (List) data);
                break;
            case SETTING:
                SettingFragment.onUserInfoChanged((SettingFragment) fragment, (UserInfo) data);
                break;
            case MAIN_TAB_PHOTO:
                YSMainTabPhotoFragment.selectTab((YSMainTabPhotoFragment) fragment, (String) data);
                break;
            case MAIN_TAB_VIDEO:
                YSMainTabVideoFragment.selectTab((YSMainTabVideoFragment) fragment, (String) data);
                break;
            case VIDEO:
                YSVideoFragment.selectTabForJump((YSVideoFragment) fragment, (String) data);
                break;
            // The ME code, 5, is the only value that reaches this default.
            default:
                YSMeFragment.onLoginEvent((YSMeFragment) fragment, (Boolean) data);
                break;
        }
    }
}
