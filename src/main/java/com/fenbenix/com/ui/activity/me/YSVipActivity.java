/*
 * Fetches the plan list once in onCreate, fills up to three fixed rows and marks the first as
 * chosen. Tapping textView21 checks login, then orders the chosen plan and passes the order, as
 * JSON, to WXPayEntryActivity with request code 2. The products list and the selected index are
 * shared by the rows' taps and placeOrder.
 */
package com.fenbenix.com.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsActivityVipBinding;
import com.fenbenix.com.model.YSProduct;
import com.fenbenix.com.model.YSWxOrder;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;
import com.google.gson.Gson;
import com.selletra.app.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.List;

import api.ApiHolder;
import utils.IntentUtils;
import utils.PreferenceUtils;

/**
 * Membership plans from capi/getProductList (up to three rows); the chosen one is ordered by
 * capi/wxPlaceAnOrder and paid through WeChat Pay (the app's WXPayEntryActivity). WeChat's answer
 * ends the screen, and the caller refreshes the user (and with it the membership) from the server.
 */
public class YSVipActivity extends YSBaseActivity {

    private YsActivityVipBinding binding;
    /**
     * Null until the list arrives; placeOrder does nothing before then or on an empty list.
     */
    private List<YSProduct> products;
    /**
     * Index into products and into the three rows; it starts at 0 and select(0) runs on every
     * loaded list.
     */
    private int selected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YsActivityVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageView1.setOnClickListener(v -> finish());
        binding.textView21.setOnClickListener(v -> placeOrder());
        getProductList();
    }

    /**
     * The three rows in order; each call builds a new array, and index i pairs with
     * products.get(i) and with names[i].
     */
    private View[] rows() {
        return new View[]{binding.relativeLayout1, binding.relativeLayout2, binding.relativeLayout3};
    }

    private void getProductList() {
        ApiHolder.getLoginApi().getProductList(new HashMap<>()).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<List<YSProduct>>>() {
            @Override
            public void onSuccess(YSApiResponse<List<YSProduct>> response) {
                products = response.getData();
                TextView[] names = {binding.textView8, binding.textView9, binding.textView10};
                // The loop stops at the shorter of rows and products: with two plans, rows one and
                // two are filled and shown and the third keeps its layout state; plans past the
                // third are never shown.
                for (int i = 0; i < rows().length && i < products.size(); i++) {
                    // A copy fixed per pass, since the click lambda needs an effectively final
                    // index.
                    int index = i;
                    // Example: a plan named Monthly at 30 reads "Monthly  ¥30".
                    names[i].setText(products.get(i).getPname() + "  ¥" + products.get(i).getPprice());
                    rows()[i].setVisibility(View.VISIBLE);
                    rows()[i].setOnClickListener(v -> select(index));
                }
                select(0);
            }

            @Override
            public void onFail(String errmsg) {
                super.onFail(errmsg);
                showToast(errmsg);
            }
        }));
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < rows().length; i++)
            rows()[i].setSelected(i == index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 2 || data == null)
            return;
        // An error extra keeps the screen open with a toast; any other answer carrying data,
        // whatever its result code, closes it.
        if (data.getStringExtra("error") != null)
            showToast(data.getStringExtra("error"));
        else
            finish();
    }

    private void placeOrder() {
        // A guest is sent to the login screen and must tap again once logged in.
        if (!PreferenceUtils.getPreferences("isLogin", false)) {
            IntentUtils.intentActivity(this, YSLoginActivity.class);
            return;
        }
        if (products == null || products.isEmpty())
            return;
        HashMap<String, String> params = new HashMap<>();
        params.put("soleMark", PreferenceUtils.getPreferences("soleMark", ""));
        params.put("pid", String.valueOf(products.get(selected).getId()));
        ApiHolder.getLoginApi().wxPlaceAnOrder(params).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSWxOrder>>() {
            @Override
            public void onSuccess(YSApiResponse<YSWxOrder> response) {
                Intent pay = new Intent(YSVipActivity.this, WXPayEntryActivity.class);
                // The whole order travels as one JSON string in the "trade" extra; the answer
                // comes back in onActivityResult under code 2.
                startActivityForResult(pay.putExtra("trade", new Gson().toJson(response.getData())), 2);
            }

            @Override
            public void onFail(String errmsg) {
                super.onFail(errmsg);
                showToast(errmsg);
            }
        }));
    }
}
