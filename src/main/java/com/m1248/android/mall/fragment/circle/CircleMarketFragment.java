/*
 * Shows a paged, single-column list of circles that can be sorted by creation time, member count
 * or product count and narrowed by a title keyword. Clicks on the three filter headers change
 * filterType and sortOrder, repaint the headers through updateFilterViews and trigger a refresh.
 * loadPage then turns those two fields and keyword into the request filter, and getCacheKey folds
 * the two fields into the cache key. Tapping a row opens the circle detail screen with request
 * code 1, and onActivityResult uses its reply to remove or update that row in the adapter.
 */
package com.m1248.android.mall.fragment.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.CircleDetailActivity;
import com.m1248.android.mall.adapter.CircleMarketAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseRecyclerClientFragment;
import com.m1248.android.mall.circle.mvp.CircleListPresenter;
import com.m1248.android.mall.circle.mvp.CircleListPresenterImpl;
import com.m1248.android.mall.circle.mvp.CircleListView;
import com.m1248.android.model.circle.Circle;
import com.midatia.common.base.BaseHeaderFooterAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

import reactive.ApiCall;

import java.util.HashMap;
import java.util.Map;

/**
 * 圈子广场列表，可按创建时间、成员数、商品数排序，并可按关键字筛选
 */
public class CircleMarketFragment extends BaseRecyclerClientFragment implements CircleListView {
    /**
     * Filter type before any header is clicked; loadPage then sends no ordering key and every
     * header shows the neutral icon.
     */
    private static final int TYPE_NONE=0;
    /**
     * Filter types 1 to 3 pick the active header; sortOrder alternates between 1 and 2, which
     * loadPage sends as "1" or "2" and updateFilterViews shows as an up or down arrow.
     */
    private static final int TYPE_PRODUCT=3,FILTER_TYPE_TIME=1,SORT_ORDER_ASC=1,
            FILTER_TYPE_MEMBER=2, SORT_ORDER_DEFAULT=1, SORT_ORDER_DESC=2;
    private static final String KEY_INDEX = "key_index", KEY_KEYWORD = "key_keyword";
    /**
     * Title filter; when null or empty, no title key is sent. It is set from the arguments or
     * through setKeyword.
     */
    private String keyword;
    private int filterType = TYPE_NONE;
    private int sortOrder = SORT_ORDER_DEFAULT;
    private TextView createTimeView,memberCountView,productCountView;
    /**
     * fromIndex comes from the arguments and decides whether the ly_for_index block is shown.
     */
    private boolean fromIndex,isRefreshPending;
    @Override
    public String getEmptyText() {
        return "暂无相关圈子信息~";
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createPresenterImpl();
    }

     /**
      * @param fromIndex true为从首页进入
      * @param keyword 根据关键字进行查询
      * **/
    public static CircleMarketFragment newInstance(boolean fromIndex, String keyword){
        // Keyword and entry flag travel as arguments so that onCreate can read them back when the
        // system recreates the fragment.
        CircleMarketFragment fragment = new CircleMarketFragment();
        Bundle args = new Bundle();
        args.putString(KEY_KEYWORD, keyword);
        args.putBoolean(KEY_INDEX, fromIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments keyword stays null and fromIndex false, giving an unfiltered list with
        // the index block hidden.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString(KEY_KEYWORD);
            fromIndex = bundle.getBoolean(KEY_INDEX,false);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Before the fragment is attached the keyword is only stored and is picked up by the next
        // loadPage; once attached it refreshes at once, passing whether the adapter holds no items
        // yet.
        if (isAdded()) refresh(getAdapter().getDataSize() <= 0);
    }

    @Override
    protected BaseHeaderFooterAdapter createAdapter() {
        return new CircleMarketAdapter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle_market_list;
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @NonNull
    public CircleListPresenter createPresenterImpl(){
        return new CircleListPresenterImpl();
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>> loadPage(ApiService api, int page, int size) {
        // The query map is rebuilt for every page request from the current filterType, sortOrder
        // and keyword. Example: member count, sortOrder 2 and keyword "abc" give
        // {orderByMemberCount: "2", title: "abc"}.
        Map<String, String> filter = new HashMap<>();
        // TYPE_NONE matches no case, so the map gets no ordering key.
        switch (filterType) {
            case FILTER_TYPE_TIME:
                filter.put("orderByCreateTime", sortOrder == SORT_ORDER_DEFAULT ? "1" : "2");
                break;
            case FILTER_TYPE_MEMBER:
                filter.put("orderByMemberCount", sortOrder == SORT_ORDER_DEFAULT ? "1" : "2");
                break;
            case TYPE_PRODUCT:
                filter.put("orderByProductCount", sortOrder == SORT_ORDER_DEFAULT ? "1" : "2");
                break;
        }
        if(!TextUtils.isEmpty(keyword)){
            filter.put("title", keyword);
        }
        return api.getCircleMarket(filter, page, size, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        view.findViewById(R.id.ly_for_index).setVisibility(fromIndex ? View.VISIBLE : View.GONE);
        ImageView header = (ImageView) view.findViewById(R.id.iv_image);
        // The header image height is the screen width divided by a fixed ratio, so it scales with
        // the screen; on a 1080 px wide screen 1080 / 2.5022 ≈ 431.6, cast down to 431 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (KeyboardUtils.getScreenWidth() / 2.5022222222222222222222222222222f));
        header.setLayoutParams(layoutParams);
        createTimeView = (TextView) view.findViewById(R.id.tv_filter_create_time);
        memberCountView = (TextView) view.findViewById(R.id.tv_filter_member_number);
        productCountView = (TextView) view.findViewById(R.id.tv_filter_product_number);
        view.findViewById(R.id.ly_filter_time).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Clicking an inactive header starts at sort order 1, and clicking the active one
                // flips between 2 and 1, so three clicks give 1, 2, 1.
                sortOrder = filterType != FILTER_TYPE_TIME ? SORT_ORDER_DEFAULT : (SORT_ORDER_DESC == sortOrder ? SORT_ORDER_DEFAULT : SORT_ORDER_DESC);
                // This is assigned after sortOrder because the line above compares against the
                // previous filterType.
                filterType = FILTER_TYPE_TIME;
                updateFilterViews();
                // Passes whether the list is currently empty, so the reload can tell a first load
                // from a re-sort of shown data.
                refresh(getAdapter().getDataSize() <= 0);
            }
        });
        view.findViewById(R.id.ly_filter_member).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Same toggle as the time header, applied to member count.
                sortOrder = filterType != FILTER_TYPE_MEMBER ? SORT_ORDER_DEFAULT : (SORT_ORDER_DESC == sortOrder ? SORT_ORDER_DEFAULT : SORT_ORDER_DESC);
                filterType = FILTER_TYPE_MEMBER;
                updateFilterViews();
                refresh(getAdapter().getDataSize() <= 0);
            }
        });
        view.findViewById(R.id.ly_filter_product).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Same toggle as the time header, applied to product count.
                sortOrder = filterType != TYPE_PRODUCT ? SORT_ORDER_DEFAULT : (SORT_ORDER_DESC == sortOrder ? SORT_ORDER_DEFAULT : SORT_ORDER_DESC);
                filterType = TYPE_PRODUCT;
                updateFilterViews();
                refresh(getAdapter().getDataSize() <= 0);
            }
        });
        // Paints the headers to match the current filterType and sortOrder, which keep their
        // values if the view is rebuilt for the same fragment instance.
        updateFilterViews();
    }

    @Override
    public String getCacheKey() {
        // Example: user 42 sorting by member count with order 2 gives "circle_market_42_2_2", so
        // each user, filter type and order combination has its own cache entry.
        return String.format("circle_market_%d_%d_%d", Application.getCurrentUserId(), filterType, sortOrder);
    }

    /**
     * The active header turns orange with a down arrow for sortOrder 2 and an up arrow otherwise,
     * while the other headers stay dark with the neutral icon. It uses the views looked up in
     * onViewReady, so it can only run after that.
     */
    private void updateFilterViews() {
        switch (filterType) {
            case TYPE_NONE:
                createTimeView.setTextColor(getResources().getColor(R.color.text_dark));
                memberCountView.setTextColor(getResources().getColor(R.color.text_dark));
                productCountView.setTextColor(getResources().getColor(R.color.text_dark));
                createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                memberCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                productCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                break;
            case FILTER_TYPE_TIME:
                createTimeView.setTextColor(getResources().getColor(R.color.main_orange));
                memberCountView.setTextColor(getResources().getColor(R.color.text_dark));
                productCountView.setTextColor(getResources().getColor(R.color.text_dark));
                createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortOrder == SORT_ORDER_DESC ? R.mipmap.ic_filter_down : R.mipmap.ic_filter_up, 0);
                memberCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                productCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                break;
            case FILTER_TYPE_MEMBER:
                createTimeView.setTextColor(getResources().getColor(R.color.text_dark));
                memberCountView.setTextColor(getResources().getColor(R.color.main_orange));
                productCountView.setTextColor(getResources().getColor(R.color.text_dark));
                createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                memberCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortOrder == SORT_ORDER_DESC ? R.mipmap.ic_filter_down : R.mipmap.ic_filter_up, 0);
                productCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                break;
            case TYPE_PRODUCT:
                createTimeView.setTextColor(getResources().getColor(R.color.text_dark));
                memberCountView.setTextColor(getResources().getColor(R.color.text_dark));
                productCountView.setTextColor(getResources().getColor(R.color.main_orange));
                createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                memberCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                productCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortOrder == SORT_ORDER_DESC ? R.mipmap.ic_filter_down : R.mipmap.ic_filter_up, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // A null item leaves the click without effect.
        Circle circle = (Circle) getAdapter().getItem(position);
        // Request code 1 is the one matched in onActivityResult.
        if(circle != null) CircleDetailActivity.start(this, circle.getId(),1);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies to request code 1 are handled, and a null intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if(data!=null) {
                // When "key_data_2" is true, the int under "key_data" (default 0) is the id of a
                // circle to drop from the list. Otherwise "key_data" carries an updated Circle
                // that replaces its row.
                if(data.getBooleanExtra("key_data_2", false)) {
                    int id=data.getIntExtra("key_data",0);
                    ((CircleMarketAdapter)getAdapter()).removeCircleById(id);
                    // Removing the last row triggers a full reload rather than leaving an empty
                    // list.
                    if(getAdapter().getDataSize()<=0){
                        refresh(true);
                    }
                } else {
                    Circle circle= data.getParcelableExtra("key_data");
                    if(circle!=null) {
                        ((CircleMarketAdapter)getAdapter()).updateCircle(circle);
                    }
                }
            }
        }
    }
}
