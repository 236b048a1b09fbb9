/*
 * Loads a tag list from the network and, once it arrives, builds a two-page ViewPager2 linked to a
 * TabLayout with custom tab views. The request sends the stored "soleMark" value and saves the
 * returned data as JSON under "TagInfo" before any pages exist. A page-change callback recolours
 * the tab titles so the selected one uses the theme colour. Strings posted on the "JUMP_TYPE" bus
 * switch the current page for as long as the view lives.
 */
package com.fenbenix.com.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenbenix.com.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.fenbenix.com.databinding.YsFragmentVideoBinding;
import com.fenbenix.com.model.YSTagInfo;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;
import com.fenbenix.com.tools.YSLiveDataBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import api.ApiHolder;

import utils.PreferenceUtils;

public class YSVideoFragment extends Fragment {
    
    /**
     * The order must match the fragments list: index 0 is the video page and index 1 is the photo
     * page.
     */
    public final String[] tabTitles = {"\u89c6\u9891\u6362\u8138", "\u7167\u7247\u6362\u8138"};
    public final List<Fragment> fragments = new ArrayList<>();
    public YsFragmentVideoBinding binding;
    /**
     * Needs every tab to already carry a custom view containing R.id.tab_title. A tab without one
     * makes requireNonNull throw.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            int childCount = binding.tabLayout.getTabCount();
            for (int i = 0; i < childCount; i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                Objects.requireNonNull(tab);
                View tabView = tab.getCustomView();
                Objects.requireNonNull(tabView);
                TextView itemTabTitle = tabView.findViewById(R.id.tab_title);
                // For example, when position is 1, tab 0 turns white and tab 1 takes the theme
                // colour.
                if (tab.getPosition() == position) {
                    itemTabTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.ys_theme_color));
                } else {
                    itemTabTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                }
            }
        }
    };
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater and no container, so the root is not attached here; the
        // fragment attaches it.
        binding = YsFragmentVideoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager and tabs are built only after a successful response, so the screen stays empty
        // until then.
        getTagList();
        // The observer is tied to the view lifecycle, so jumps stop arriving once the view is
        // destroyed.
        YSLiveDataBus.get().with("JUMP_TYPE", String.class).observe(getViewLifecycleOwner(), this::selectTabForJump);
    }
    
    private void getTagList() {
        HashMap<String, String> params = new HashMap<>();
        // The key "ssgin" is sent as it stands, with an empty string when no "soleMark" has been
        // stored.
        params.put("ssgin", PreferenceUtils.getPreferences("soleMark", ""));
        ApiHolder.getLoginApi().getTeTypeList(params).observe(getViewLifecycleOwner(), new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSTagInfo>>() {
            @Override
            public void onSuccess(YSApiResponse<YSTagInfo> response) {
                YSTagInfo data = response.getData();
                // When the response carries no data, nothing is saved and the pager is never
                // built.
                if (data != null) {
                    PreferenceUtils.putPreferences("TagInfo", new Gson().toJson(data));
                    initViewPager();
                }
            }
            
            @Override
            public void onFail(String msg) {
                // Only delegates to the base observer, so failure handling is the base class's.
                super.onFail(msg);
            }
            
            @Override
            public void onFinish() {
                super.onFinish();
            }
        }));
    }
    
    /**
     * 初始化viewpager2对象
     */
    private void initViewPager() {
        // TabLayoutMediator.attach() later repopulates the tabs from the adapter, so these plain
        // tabs are replaced by the custom-view ones.
        for (String tabTitle : tabTitles) {
            // tab对象
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitle));
        }
        // fragment视图 (a view made again starts a new set)
        fragments.clear();
        fragments.add(new YSMainTabVideoFragment());
        fragments.add(new YSMainTabPhotoFragment());
        // fragment适配器
        binding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance stored at that index, so position must stay below
                // fragments.size().
                return fragments.get(position);
            }
            
            @Override
            public int getItemCount() {
                // The count comes from the titles, so tabTitles and fragments must have the same
                // length.
                return tabTitles.length;
            }
        });
        // 监听viewpager变化
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // viewpager2预加载
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        // combine tablayout和viewpager2 并进行合并联动
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Inflated with no parent, so the layout's root layout parameters are not applied.
            View tabView = View.inflate(getActivity(), R.layout.ys_layout_custom_tab, null);
            TextView itemTabTitle = tabView.findViewById(R.id.tab_title);
            itemTabTitle.setText(tabTitles[position]);
            // Only the first tab starts in the theme colour; the others keep the layout's default
            // until the page callback runs.
            if (position == 0) itemTabTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.ys_theme_color));
            // 设置自定义的tabView为tab的CustomView
            tab.setCustomView(tabView);
        }).attach();
        // 关闭viewpager2的滑动边缘效果
        View childView = binding.viewPager.getChildAt(0);
        // ViewPager2 holds an internal RecyclerView as its first child, and the overscroll effect
        // is drawn by that child.
        if (childView instanceof RecyclerView) {
            childView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }
    
    /** The jump bus's observer (app.listener.FragmentDataObserver) selects through this. */
    public static void selectTabForJump(YSVideoFragment fragment, String type) {
        // Forwards to the private instance method on the given fragment.
        fragment.selectTabForJump(type);
    }

    /**
     * 根据跳转类型切换页面
     *
     * @param type 跳转类型 "recommendation"跳转到"照片换脸" 其他跳转到"视频换脸"
     */
    private void selectTabForJump(String type) {
        // A null type would throw here. "recommendation" selects page 1, and any other string
        // selects page 0.
        if (type.equals("recommendation")) {
            binding.viewPager.setCurrentItem(1);
        } else {
            binding.viewPager.setCurrentItem(0);
        }
    }
}
