/*
 * Lets the user pick a logistics option from a list, or type a flat freight amount, and returns
 * the choice to the caller. init reads the option list, a start price (default -1) and an id
 * (default 0) from the launching intent and hands all three to SetStartPriceAdapter, which holds
 * the selection and the typed text. Adapter callbacks come back through onLogisticsSelected and
 * onGoDetailClick. clickSave reads the adapter's state, turns the amount into fen and ends the
 * screen with RESULT_OK.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.SetStartPriceAdapter;
import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.util.MoneyFormatter;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;

/**
 * 设置运费
 */
public class GoodsPublishSetStartPriceActivity extends MBaseActivity implements SetStartPriceAdapter.OnLogisticsClickListener{
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    private SetStartPriceAdapter adapter;
    /**
     * These are the intent keys the caller fills in; the results go back under "key_data" and
     * "key_data_2" instead.
     */
    public static final String KEY_ID="key_id";
    public static final String KEY_LIST="key_list";
    public static final String KEY_START_PRICE="key_start_price";
    private ArrayList<GetGoodsPublishPreDataResult.Logistics> logisticsList;

    @Override

    protected int getLayoutRes() {
        return R.layout.activity_goods_publish_set_startprice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("设置运费");
        logisticsList = getIntent().getParcelableArrayListExtra(KEY_LIST);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter=new SetStartPriceAdapter(this,getIntent().getLongExtra(KEY_START_PRICE,-1),getIntent().getIntExtra(KEY_ID,0),logisticsList);
        mRecycler.setAdapter(adapter);

    }

    @OnClick(R.id.tv_submit)
    void clickSave()
    {
        KeyboardUtils.hideSoftInput(getCurrentFocus());
        Intent intent=new Intent();
        long fen=0;
        // At position 0 or below, the typed amount is read; at any higher position fen stays 0.
        // For example, position 2 returns fen 0 together with the third item, whatever text was
        // typed.
        int selectedPosition = adapter.getSelectedPosition();
        if(selectedPosition<=0) {
            String price=adapter.getPrice();
            // An empty field or the exact text "0" means free shipping and skips parsing; other
            // text, such as "0.0", goes through MoneyFormatter.
            if(TextUtils.isEmpty(price)||"0".equals(price))
                fen=0;
            else
                fen= MoneyFormatter.parseFenFromString(price,"请输入运费金额，0或不填为包邮");
            // A negative result from the parser stops the save, so no result is set and the screen
            // stays open.
            if(fen<0)
                return;
        }
        intent.putExtra("key_data",fen);
        // The item at the selected position is sent back alongside the amount in both branches.
        intent.putExtra("key_data_2",(GetGoodsPublishPreDataResult.Logistics) adapter.getItem(selectedPosition));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    public void onLogisticsSelected(GetGoodsPublishPreDataResult.Logistics logistics, int selectedPosition) {
        // The adapter keeps the selection; the activity only passes on the tapped position.
        adapter.setSelectedPosition(selectedPosition);
    }

    @Override
    public void onGoDetailClick(GetGoodsPublishPreDataResult.Logistics logistics) {
        ActivityNavigator.openLogisticsTemplateDetail(this,logistics);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }
}
