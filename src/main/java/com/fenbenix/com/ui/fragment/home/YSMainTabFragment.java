/*
 * Shows one category's templates as a two-column staggered grid that loads from the server a page
 * at a time. The category key comes in through the arguments bundle, is read in onViewCreated, and
 * is sent with every request. The first onResume loads page 1. After that, pull-to-refresh reloads
 * page 1 and load-more asks for the next page. Answers land in the shared templates list, which
 * the adapter shows. Tapping an item opens a video or photo viewer with that template.
 */
package com.fenbenix.com.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.fenbenix.com.databinding.YsFragmentTabBinding;
import com.fenbenix.com.model.YSTempInfo;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;
import com.fenbenix.com.ui.activity.video.YSPhotoShowActivity;
import com.fenbenix.com.ui.activity.video.YSVideoShowActivity;
import com.fenbenix.com.ui.adapter.YSVideoListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiHolder;

import utils.PreferenceUtils;
import utils.ActivityTransitions;

public class YSMainTabFragment extends Fragment {
    /**
     * Filled from the arguments in onViewCreated and sent as the "cid" parameter, so each instance
     * only ever asks for its own category.
     */
    public String category;

    public YSVideoListAdapter adapter;
    public YsFragmentTabBinding binding;
    /**
     * Handed to the adapter after every change: a refresh clears it before adding, and a load-more
     * appends to it.
     */
    public ArrayList<YSTempInfo.TemplateListBean> templates = new ArrayList<>();
    /**
     * The last page that a load-more asked for; a successful refresh sets it back to 1.
     */
    public int page = 1;
    /**
     * A field of the fragment rather than of its view, so only the first onResume of this instance
     * loads; a view made again reuses the templates already held.
     */
    public boolean firstLoad = true;

    /**
     * The key goes into the arguments bundle rather than a field, so it is still there when the
     * framework re-creates the fragment.
     */
    public static YSMainTabFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("category", category);
        YSMainTabFragment fragment = new YSMainTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = YsFragmentTabBinding.inflate(this.getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated, so category and the adapter are already set when this
        // first request is built.
        if (firstLoad) {
            getList(false);
            firstLoad = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        adapter = new YSVideoListAdapter(requireActivity());
        // A view made again for this fragment shows the templates it already holds.
        adapter.setList(templates);
        binding.recyclerView.setPullRefreshEnable(true);
        binding.recyclerView.setPushRefreshEnable(true);
        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                getList(false);
            }

            @Override
            public void onLoadMore() {
                getList(true);
            }
        });
        binding.recyclerView.setStaggeredGridLayout(2);
        binding.recyclerView.setAdapter(adapter);
        // Read only after the listener is attached, but no request can run before onResume, so the
        // value is in place for the first call.
        category = bundle.getString("category");
        adapter.setOnClickListener(this::openItem);
    }

    /**
     * Refresh asks for page 1 and resets page to 1 when it answers; load-more advances it first,
     * so the request asks for the next page, e.g. page 3 after pages 1 and 2.
     */
    private void getList(boolean loadMore) {
        int currentPage;
        if (loadMore) {
            page += 1;
            currentPage = page;
        } else {
            currentPage = 1;
        }
        HashMap<String, String> map = new HashMap<>();
        // The "ssgin" value is the stored "soleMark" preference, or an empty string if it was
        // never saved.
        map.put("ssgin", PreferenceUtils.getPreferences("soleMark", ""));
        map.put("currentPage", currentPage + "");
        map.put("cid", category);
        ApiHolder.getLoginApi()
                .getTeTemplateList(map)
                .observe(getViewLifecycleOwner(), new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSTempInfo>>() {
                    @Override
                    public void onFail(String msg) {
                        // The base callback runs first and gets the message before the page is
                        // rolled back here.
                        super.onFail(msg);
                        // Undoes the increment so the next load-more retries the same page; a
                        // failed refresh keeps page where it was, and the list can ask again.
                        if (loadMore) {
                            YSMainTabFragment.this.page -= 1;
                        }
                        binding.recyclerView.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onSuccess(YSApiResponse<YSTempInfo> data) {
                        YSTempInfo templateItem = data.getData();
                        // A null body changes neither the list nor page.
                        if (templateItem != null) {
                            if (!loadMore) {
                                page = 1;
                                // A refresh replaces the list instead of appending to it, so
                                // pulling down twice does not show page 1 twice.
                                templates.clear();
                            }
                            templates.addAll(data.getData().getTemplateList());
                            adapter.setList(templates);
                            binding.recyclerView.setPullLoadMoreCompleted();
                        }
                    }
                })
        );
    }

    private void openItem(Integer pos){
        Intent intent = new Intent();
        // A template with any non-empty video URL opens the video viewer; one with a null or empty
        // URL opens the photo viewer.
        if(!TextUtils.isEmpty(templates.get(pos).getVideoUrl())){
            intent.setClass(requireActivity(), YSVideoShowActivity.class);
        }else{
            intent.setClass(requireActivity(), YSPhotoShowActivity.class);
        }
        intent.putExtra("info", templates.get(pos));
        // Started through the activity, so the answer for request code 10086 goes to the
        // activity's onActivityResult, not to this fragment's.
        requireActivity().startActivityForResult(intent, 10086);
        ActivityTransitions.ActivityAnimator(requireActivity(), 1);
    }
}
