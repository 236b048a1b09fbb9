/*
 * Builds a tab bar and pager with one template list per category, using only the categories whose
 * key does not start with "video". The category list is read from JSON saved in the "TagInfo"
 * preference. If that preference is empty, no pager is set up. Once the pager is laid out, it
 * moves to the "recommendation" tab. After that, strings posted on the "JUMP_TYPE" bus pick a tab
 * by category key. A page-change callback swaps tab backgrounds so that only the selected tab
 * shows the highlighted one.
 */
package com.fenbenix.com.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.fenbenix.com.R;
import com.fenbenix.com.databinding.YsFragmentTabPhotoBinding;
import com.fenbenix.com.model.YSTagInfo;
import com.fenbenix.com.tools.YSLiveDataBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import utils.PreferenceUtils;

public class YSMainTabPhotoFragment extends Fragment {
    public YsFragmentTabPhotoBinding binding;
    /**
     * Changed only by key lookups, not by swiping, so it can lag behind the page the user is
     * looking at.
     */
    public int selectedIndex;

    public final List<YSMainTabFragment> fragments = new ArrayList<>();
    /**
     * Parallel to categories: titles[i] is the description of categories.get(i), and its length
     * sets the page count.
     */
    public String[] titles = new String[0];
    public List<YSTagInfo.CategoryListBean> categories = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = YsFragmentTabPhotoBinding.inflate(this.getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String tagInfo = PreferenceUtils.getPreferences("TagInfo", "");
        if (!TextUtils.isEmpty(tagInfo)){
            YSTagInfo info = new Gson().fromJson(tagInfo, YSTagInfo.class);
            if (info.getCategoryList() != null) {
                categories.clear();
                List<String> descriptions = new ArrayList<>();
                for (int i = 0; i < info.getCategoryList().size(); i++) {
                    // For example, keys "recommendation", "video" and "videoHot" leave only
                    // "recommendation" here; the video fragment keeps the other two.
                    if (!info.getCategoryList().get(i).getKey().startsWith("video")) {
                        categories.add(info.getCategoryList().get(i));
                        descriptions.add(info.getCategoryList().get(i).getDesc());
                    }
                }
                titles = descriptions.toArray(new String[categories.size()]);
            }
            // Runs even when the category list is null; titles then stays empty and the pager gets
            // no pages.
            initViewPager();
            // Observed with the view's lifecycle, so posts stop reaching a destroyed view and
            // start again with the next view.
            YSLiveDataBus.get().with("JUMP_TYPE", String.class).observe(getViewLifecycleOwner(), this::selectTabByKey);
        }
    }

    private void initViewPager() {
        for (String title : titles) {
            // TabLayoutMediator.attach below removes all tabs and rebuilds them from the adapter,
            // so the tabs added here are replaced.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }

        // All child fragments are created up front and reused by createFragment, so each tab keeps
        // one instance; a view made again starts a new set.
        fragments.clear();
        for (int i = 0; i < categories.size(); i++) {
            fragments.add(YSMainTabFragment.newInstance(categories.get(i).getKey()));
        }
        
        binding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instance for this position, so position i always shows the
                // category at index i.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // Equal to fragments.size(), because both are built from the same filtered
                // categories list.
                return titles.length;
            }
        });

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        if (titles.length > 0) {
            // ViewPager2 rejects 0 as a limit, so the empty case is skipped; otherwise every page
            // stays alive and keeps its loaded list when swiped away.
            binding.viewPager.setOffscreenPageLimit(titles.length);
        }

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::setupTab).attach();
        // Posted so the jump runs after the pager has laid out and the mediator has created the
        // tabs.
        binding.viewPager.post(this::selectRecommended);

        // The first child of a ViewPager2 is its internal RecyclerView; turning off its overscroll
        // removes the edge glow at the first and last page.
        View childView = binding.viewPager.getChildAt(0);
        if (childView instanceof RecyclerView) {
            childView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    private void setupTab(TabLayout.Tab tab, int position) {
        View tabView = View.inflate(getActivity(), 2131558762, null);
        TextView textView = tabView.findViewById(R.id.tabText);
        textView.setText(titles[position]);
        // Only the first tab starts with the selected background; onPageSelected resets all of
        // them once a page is chosen.
        if (position == 0) {
            textView.setBackgroundResource(2131689580);
        }
        tab.setCustomView(tabView);
    }

    private void selectRecommended(){
        // Has no break, so the last matching key wins; with no match, selectedIndex keeps its
        // earlier value, starting at 0.
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getKey().equals("recommendation")) {
                selectedIndex = i;
            }
        }
        binding.viewPager.setCurrentItem(selectedIndex);
    }

    /** The jump bus's observer (app.listener.FragmentDataObserver) selects through this. */
    public static void selectTab(YSMainTabPhotoFragment fragment, String key) {
        fragment.selectTabByKey(key);
    }

    /**
     * A key that matches no category keeps the old selectedIndex, so the pager moves back to the
     * last tab picked by key.
     */
    private void selectTabByKey(String key){
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getKey().equals(key)) {
                selectedIndex = i;
            }
        }
        binding.viewPager.setCurrentItem(selectedIndex);
    }

    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            for (int i = 0, tabCount = binding.tabLayout.getTabCount(); i < tabCount; i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                // requireNonNull relies on every tab having the custom view from setupTab; a tab
                // without one would throw here.
                View customView = Objects.requireNonNull(tab).getCustomView();
                TextView tabText = Objects.requireNonNull(customView).findViewById(R.id.tabText);
                if (tab.getPosition() == position) {
                    tabText.setBackgroundResource(2131689580);
                } else {
                    tabText.setBackgroundResource(2131689583);
                }
            }
        }
    };
}
