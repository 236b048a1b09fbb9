/*
 * Forwards a click in FilesFragment to its static retry handler for the error state or for the
 * empty state, chosen by the int fixed at construction.
 */
package app.listener;

import com.selletra.app.view.FilesFragment;

/**
 * 文件列表页面点击监听器
 */
public final class FilesClickListener implements android.view.View.OnClickListener {

    public final FilesFragment fragment;
    public final int clickType;

    public FilesClickListener(FilesFragment fragment, int clickType) {
        this.fragment = fragment;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Anything but 0 selects the empty-state retry.
        switch (clickType) {
            case 0: FilesFragment.onRetryClick(fragment, v); break;  // 重试按钮
            default: FilesFragment.onEmptyRetryClick(fragment, v); break;  // 空态重试按钮
        }
    }
}
