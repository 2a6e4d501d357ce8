/*
 * Shows a list of goods so the user can pick one to supply to a circle. The launch extras give the
 * circle id, a type that becomes bizType 60 or 61, and a nationwide flag. The keyword and the date
 * range come from the toolbar search or the filter dialog. They are stored in fields, and a
 * refresh then rebuilds the request in loadPage and the cache key in getCacheKey from those same
 * fields. A tap toggles the row's selection in the adapter. Submit opens
 * CircleSetSupplyPriceActivity, and an OK result from it is passed back to this screen's caller
 * before this screen finishes.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.CirclePickGoodsFilterDialog;
import com.m1248.android.mall.adapter.CirclePickSupplyGoodsListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivityV2;
import com.m1248.android.mall.mvp.circle.SupplyGoodsPresenter;
import com.m1248.android.mall.mvp.circle.SupplyGoodsPresenterImpl;
import com.m1248.android.mall.mvp.circle.SupplyGoodsView;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.model.Goods;

import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.KeyboardUtils;
import rx.Observable;

import java.util.HashMap;

public class CirclePickSupplyGoodsActivity extends BaseListClientActivityV2<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, SupplyGoodsView, SupplyGoodsPresenter> implements CirclePickSupplyGoodsListAdapter.OnGoodsClickListener, SupplyGoodsView {
    private static final String KEY_NATIONWIDED = "key_nationwided";
    private static final String KEY_CID = "key_cid";
    private static final String KEY_TYPE = "key_type";
    private static final int REQUEST_CODE_CONFIRM = 1;
    private static final int REQUEST_CODE_ADD_GOODS = 2;


    private int type;

    private ImageView clearInputView;
    /**
     * Unlike the circle picker, this trims the text, so a field holding only spaces keeps the
     * clear icon hidden.
     */
    private TextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            clearInputView.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    @NonNull
    public SupplyGoodsPresenter createPresenter() {
        return createSupplyPresenter();
    }

    /**
     * Launched for a result, so the caller learns through RESULT_OK when a price was confirmed.
     */
    public static void start(Activity activity, boolean nationwided, int cid, int type, int requestCode) {
        Intent intent = new Intent(activity, CirclePickSupplyGoodsActivity.class);
        intent.putExtra(KEY_CID, cid);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_NATIONWIDED, nationwided);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_circle_pick_supply_goods_input;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_pick_supply_goods;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the watcher added in initActionBar.
        mEtInput.removeTextChangedListener(searchWatcher);
    }

    private EditText mEtInput;

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mEtInput = (EditText) toolbar.findViewById(R.id.et_input);
        clearInputView = (ImageView) toolbar.findViewById(R.id.iv_clear_input);
        mEtInput.addTextChangedListener(searchWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mEtInput.getText().toString().trim();
                    // The field is updated before the refresh, so loadPage and getCacheKey both
                    // see the new keyword. The first argument is true only while the adapter holds
                    // no rows.
                    CirclePickSupplyGoodsActivity.this.keyword = keyword;
                    tryToRefresh(getAdapter().getDataSize() <= 0, true);
                    KeyboardUtils.hideKeyboard(mEtInput);
                    return true;
                }
                return false;
            }
        });
        clearInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtInput.getText().clear();
            }
        });
        // REQUEST_CODE_ADD_GOODS lets onActivityResult reload the list after a new item is
        // published.
        toolbar.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openGoodsPublish(CirclePickSupplyGoodsActivity.this, REQUEST_CODE_ADD_GOODS);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The extras are read before super.init, so cid, type and bizType are already set when the
        // base list setup runs. A missing cid becomes -1, replacing the field default of 0.
        nationwided = getIntent().getBooleanExtra(KEY_NATIONWIDED, false);
        cid = getIntent().getIntExtra(KEY_CID, -1);
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        // type 0 maps to bizType 60, and any other value, for example 1 or 2, maps to 61.
        bizType = type == 0 ? 60 : 61;
        super.init(savedInstanceState);
        ((LCEView)mLceView).setEmptyIcon(R.mipmap.ic_empty_goods);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The activity passes itself as the click listener, so a row tap calls onGoodsClick.
        return new CirclePickSupplyGoodsListAdapter(1, this);
    }

    /**
     * Default only: init always overwrites this from type.
     */
    private int bizType = 60;
    private int cid = 0;//查找商品的圈子范围

    @NonNull
    public SupplyGoodsPresenter createSupplyPresenter() {
        return new SupplyGoodsPresenterImpl();
    }

    private String endDate;

    private String keyword;
    private String startDate;

    @Override
    public String getEmptyText() {
        return "暂无商品";
    }

    @Override
    public String getCacheKey() {
        // Null fields format as the text null. For example, keyword tea with no dates, bizType 60,
        // cid 5 and user 7 gives t_tea_cf_null_ct_null_bk_60_bv_5_u_7.
        return String.format("t_%s_cf_%s_ct_%s_bk_%d_bv_%d_u_%d", keyword, startDate, endDate, bizType, cid, Application.getCurrentUserId());
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>> parseResponse(String data) {
        // The concrete subclass gives Gson the full generic type through its superclass, so the
        // page items parse as Goods.
        return new Gson().fromJson(data, GoodsPageResponse.class);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> loadPage(ApiService apiService, int page, int pageSize) {
        // Only non-empty filters are sent. TextUtils.isEmpty skips both null and "", so an unset
        // date adds no key.
        HashMap<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            param.put("title", keyword);
        }
        if (!TextUtils.isEmpty(startDate)) {
            param.put("createTimeFrom", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            param.put("createTimeTo", endDate);
        }
        return apiService.getCirclePickSupplyGoods(param, 10, bizType, cid, 10, 10, page, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public void onGoodsClick(int position, Goods goods) {
        CirclePickSupplyGoodsListAdapter adapter = (CirclePickSupplyGoodsListAdapter) getAdapter();
        // The adapter keeps the selection state. notifyDataSetChanged redraws every row, so a
        // previously marked row can update too.
        adapter.toggleSelection(position);
        adapter.notifyDataSetChanged();
    }

    @BindView(R.id.tv_filter_date)
    TextView mTvFilterDate;

    private boolean nationwided;

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // Null while nothing is selected, which leads to the toast.
        Goods goods = ((CirclePickSupplyGoodsListAdapter) getAdapter()).getSelectedGoods();
        if (goods != null) {
            // The fixed 0 and false are passed along with the launch extras and the chosen goods
            // id. The result comes back under REQUEST_CODE_CONFIRM.
            CircleSetSupplyPriceActivity.start(this, nationwided, type, cid, goods.getId(), 0, false, REQUEST_CODE_CONFIRM);
        } else {
            Application.showToast("请选择要添加的商品~");
        }
    }

    @OnClick({R.id.tv_filter_date, R.id.tv_filter})
    void clickFilter() {
        // The dialog opens with the current trimmed field text and the stored dates, so it shows
        // the active filter.
        CirclePickGoodsFilterDialog dialog = new CirclePickGoodsFilterDialog(CirclePickSupplyGoodsActivity.this,
                mEtInput.getText().toString().trim(), startDate, endDate);
        dialog.setConfirmListener(new CirclePickGoodsFilterDialog.OnFilterConfirmListener() {
            @Override
            public void onFilterConfirm(String keyword, String startDate, String endDate) {
                CirclePickSupplyGoodsActivity.this.keyword = keyword;
                CirclePickSupplyGoodsActivity.this.startDate = startDate;
                CirclePickSupplyGoodsActivity.this.endDate = endDate;
                // Mirrors the dialog keyword into the search field and puts the cursor at its end.
                mEtInput.setText(CirclePickSupplyGoodsActivity.this.keyword);
                mEtInput.setSelection(mEtInput.getText().toString().length());
                KeyboardUtils.hideKeyboard(mEtInput);

                // Builds the date label. With start A only it is 起始：A, with end B only 截止：B, with
                // both A ~ B, and with neither an empty label.
                StringBuffer sbTime = new StringBuffer();
                if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    sbTime.append("起始：");
                } else if (TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                    sbTime.append("截止：");
                }

                if (!TextUtils.isEmpty(startDate)) {
                    sbTime.append(startDate);
                }
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                    sbTime.append(" ~ ");
                }
                if (!TextUtils.isEmpty(endDate)) {
                    sbTime.append(endDate);
                }
                mTvFilterDate.setText(sbTime);
                tryToRefresh(getAdapter().getDataSize() <= 0, true);
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CONFIRM) {
                // The OK result is passed to this activity's caller before this screen closes.
                setResult(RESULT_OK);
                refresh(getAdapter().getDataSize() <= 0);
                finish();
            } else if (requestCode == REQUEST_CODE_ADD_GOODS) {
                tryToRefresh(getAdapter().getDataSize() <= 0, true);
            }
        }
    }

    /**
     * Gives parseResponse a non-generic class to hand to Gson.
     */
    static class GoodsPageResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>> {

    }
}
