/*
 * Loads the point exchange rules once in onCreate into rules, shows them in a single-choice list
 * and, when tvSelect is tapped, sends the chosen rule's id for exchange. The list, the adapter's
 * row state and exchange share selected, an index into rules. Both requests are observed with this
 * screen as lifecycle owner, and each failure is shown as a toast.
 */
package com.fenbenix.com.ui.activity.home;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YhItemRuleListBinding;
import com.fenbenix.com.databinding.YsActivityChangeMemberBinding;
import com.fenbenix.com.model.YSIntegralRuleBean;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiHolder;
import utils.PreferenceUtils;

/**
 * Points for membership: the exchange rules of capi/getConvertRule, one to pick; tvSelect asks
 * capi/integral (stype 1) to exchange the user's points by that rule.
 */
public class YSChangeMemberActivity extends YSBaseActivity {

    private YsActivityChangeMemberBinding binding;
    private final List<YSIntegralRuleBean> rules = new ArrayList<>();
    /**
     * -1 means no rule chosen; exchange refuses to send while it stays there.
     */
    private int selected = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YsActivityChangeMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvBackView.setOnClickListener(v -> finish());
        binding.tvSelect.setOnClickListener(v -> exchange());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around
                // the inflated row.
                return new RecyclerView.ViewHolder(YhItemRuleListBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                YSIntegralRuleBean rule = rules.get(position);
                ((TextView) holder.itemView.findViewById(R.id.m_Rule_title)).setText(rule.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.m_Rule_TextView)).setText(getString(R.string.ys_rule_points, rule.getIntegral(), rule.getDay()));
                // Only the row at selected draws as chosen; a rebind clears the mark from every
                // other row.
                holder.itemView.setSelected(position == selected);
                holder.itemView.setOnClickListener(v -> {
                    // The holder's current position is read at tap time, not the bound position;
                    // if the row has left the adapter it is -1 and the choice is cleared.
                    // notifyDataSetChanged rebinds every row so the old one loses its mark.
                    selected = holder.getAdapterPosition();
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return rules.size();
            }
        });
        getConvertRule();
    }

    private void getConvertRule() {
        HashMap<String, String> params = new HashMap<>();
        // soleMark is the user key stored at login; an empty string is sent when none is stored.
        params.put("soleMark", PreferenceUtils.getPreferences("soleMark", ""));
        ApiHolder.getLoginApi().getConvertRule(params).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<List<YSIntegralRuleBean>>>() {
            @Override
            public void onSuccess(YSApiResponse<List<YSIntegralRuleBean>> response) {
                // The server's list replaces the old one entirely before the adapter is told to
                // redraw.
                rules.clear();
                rules.addAll(response.getData());
                binding.rvContent.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFail(String errmsg) {
                super.onFail(errmsg);
                showToast(errmsg);
            }
        }));
    }

    private void exchange() {
        if (selected < 0) {
            showToast(getString(R.string.ys_rule_pick));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("soleMark", PreferenceUtils.getPreferences("soleMark", ""));
        params.put("stype", "1");
        // Example: tapping the second row sets selected to 1, so the id of rules.get(1) is sent.
        params.put("ruleId", String.valueOf(rules.get(selected).getId()));
        // capiSignParam carries the same stored soleMark value as soleMark.
        params.put("capiSignParam", PreferenceUtils.getPreferences("soleMark", ""));
        ApiHolder.getLoginApi().integral(params).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<String>>() {
            @Override
            public void onSuccess(YSApiResponse<String> response) {
                // The server's message is the only feedback; nothing here refreshes points or
                // membership.
                showToast(response.getMessage());
            }

            @Override
            public void onFail(String errmsg) {
                super.onFail(errmsg);
                showToast(errmsg);
            }
        }));
    }
}
