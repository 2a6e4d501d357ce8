/*
 * Lists the current user's circles page by page, with an optional title keyword and a three-way
 * sort bar for create time, member count and product count. Tapping a sort header changes
 * filterType and sortOrder, recolors the headers through updateFilterViews and refreshes. loadPage
 * turns that state into the filter map sent to getMyCircleList. Results from the circle detail
 * screen either remove a circle from the adapter or update it in place. The same filter state also
 * forms the cache key, so each user, column and direction gets its own key.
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
import com.m1248.android.mall.adapter.CircleMeAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseRecyclerClientFragment;
import com.m1248.android.mall.circle.mvp.CircleMemberPagedPresenter;
import com.m1248.android.mall.circle.mvp.CircleMemberPagedPresenterImpl;
import com.m1248.android.mall.circle.mvp.CircleMemberPagedView;
import com.m1248.android.model.circle.Circle;
import com.m1248.android.model.circle.CircleMember;
import com.midatia.common.base.BaseHeaderFooterAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

import reactive.ApiCall;

import java.util.HashMap;
import java.util.Map;

public class CircleMarketListFragment extends BaseRecyclerClientFragment implements CircleMemberPagedView {

    /**
     * Sort column ids. TYPE_PRODUCT is FILTER_MEMBER + 1, which is 3, so all three columns and
     * TYPE_NONE (0) stay distinct in the switch statements.
     */
    private static final int FILTER_TIME = 1;
    private static final int FILTER_MEMBER = 2;
    private static final int TYPE_NONE = 0;
    private static final int TYPE_PRODUCT = FILTER_MEMBER + 1;
    /**
     * Direction codes; loadPage sends ORDER_ASC as "1" and any other value as "2".
     */
    private static final int ORDER_ASC = 1;
    private static final int ORDER_DESC = 2;


    private static final String KEY_KEYWORD = "key_keyword";

    /**
     * Header labels found in onViewReady; updateFilterViews uses them, so it may only run after
     * that lookup.
     */
    private TextView createTimeView;
    private TextView memberCountView;
    private TextView productCountView;

    /**
     * Title filter from the arguments or from setKeyword; a null or empty value sends no title.
     */
    private String keyword;
    private boolean showIndex;
    /**
     * Starts at TYPE_NONE, for which loadPage adds no ordering key and updateFilterViews shows the
     * neutral icon on all three headers.
     */
    private int filterType = TYPE_NONE;
    private int sortOrder = ORDER_ASC;
    private boolean pendingRefresh;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createCirclePresenter();
    }

    public static CircleMarketListFragment newInstance(String keyword) {
        CircleMarketListFragment fragment = new CircleMarketListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORD, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString(KEY_KEYWORD);
        }
    }

    /**
     * Stores the new keyword and, if the fragment is added, refreshes at once, passing true only
     * when the list is empty; otherwise the keyword is picked up by the next load.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (isAdded()) {
            refresh(getAdapter().getDataSize() <= 0);
        }
    }

    @Override
    protected BaseHeaderFooterAdapter createAdapter() {
        return new CircleMeAdapter();
    }

    @NonNull
    public CircleMemberPagedPresenter createCirclePresenter() {
        return new CircleMemberPagedPresenterImpl();
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<CircleMember>>> loadPage(ApiService service, int pageNo, int pageSize) {
        // A fresh map is built per page, holding at most one orderBy key chosen by filterType,
        // plus title when the keyword is non-empty. For example, filterType 2 with sortOrder 2 and
        // keyword "abc" sends orderByMemberCount=2 and title=abc.
        Map<String, String> filters = new HashMap<>();
        switch (filterType) {
            case FILTER_TIME:
                filters.put("orderByCreateTime", sortOrder == ORDER_ASC ? "1" : "2");
                break;
            case FILTER_MEMBER:
                filters.put("orderByMemberCount", sortOrder == ORDER_ASC ? "1" : "2");
                break;
            case TYPE_PRODUCT:
                filters.put("orderByProductCount", sortOrder == ORDER_ASC ? "1" : "2");
                break;
        }
        if (!TextUtils.isEmpty(keyword)) {
            filters.put("title", keyword);
        }
        // The access token and user id from Application go with every page request.
        return service.getMyCircleList(filters, pageNo, pageSize,
                Application.getAccessToken(), Application.getCurrentUserId());
    }


    @Override
    public String getEmptyText() {
        return "暂无相关圈子信息~";
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        view.findViewById(R.id.ly_for_index).setVisibility(showIndex ? View.VISIBLE : View.GONE);
        // On a 1080-pixel-wide screen the banner is (int)(1080 / 2.5022223) = 431 pixels tall.
        ImageView ivImage = (ImageView)view.findViewById(R.id.iv_image);
        // banner height follows a fixed width/height ratio of the screen width
        ivImage.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int)(KeyboardUtils.getScreenWidth() / 2.5022223f)
        ));

        // These header views must be found before updateFilterViews runs, since it sets their
        // colors and icons.
        createTimeView = (TextView) view.findViewById(R.id.tv_filter_create_time);
        memberCountView = (TextView) view.findViewById(R.id.tv_filter_member_number);
        productCountView = (TextView) view.findViewById(R.id.tv_filter_product_number);
        view.findViewById(R.id.ly_filter_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a different column starts it ascending, and tapping the active one flips
                // the direction. Three taps on create time starting from TYPE_NONE give ASC, then
                // DESC, then ASC.
                if (filterType != FILTER_TIME) {
                    sortOrder = ORDER_ASC;
                } else {
                    sortOrder = (ORDER_DESC == sortOrder) ? ORDER_ASC : ORDER_DESC;
                }
                filterType = FILTER_TIME;
                updateFilterViews();
                // Passes true only when the adapter is empty; loadPage reads the updated
                // filterType and sortOrder.
                refresh(getAdapter().getDataSize() <= 0);
            }
        });
        view.findViewById(R.id.ly_filter_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterType != FILTER_MEMBER) {
                    sortOrder = ORDER_ASC;
                } else {
                    sortOrder = (ORDER_DESC == sortOrder) ? ORDER_ASC : ORDER_DESC;
                }
                filterType = FILTER_MEMBER;
                updateFilterViews();
                refresh(getAdapter().getDataSize() <= 0);
            }
        });
        view.findViewById(R.id.ly_filter_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterType != TYPE_PRODUCT) {
                    sortOrder = ORDER_ASC;
                } else {
                    sortOrder = (ORDER_DESC == sortOrder) ? ORDER_ASC : ORDER_DESC;
                }
                filterType = TYPE_PRODUCT;
                updateFilterViews();
                refresh(getAdapter().getDataSize() <= 0);
            }
        });

        // Applies the current filter state to the freshly found headers; this matters when the
        // view is rebuilt while the fragment keeps its fields.
        updateFilterViews();
    }

    @Override
    public String getCacheKey() {
        // User 7 sorting by member count descending gives circle_market_7_2_2; with no sort chosen
        // yet the key is circle_market_7_0_1.
        return String.format("circle_market_%d_%d_%d",
                Application.getCurrentUserId(),
                filterType, sortOrder);
    }

    private void updateFilterViews() {
        // Only the active column gets orange text and an up or down icon chosen by sortOrder,
        // while the other two get dark text and ic_filter_init. An unknown filterType value
        // changes nothing.
        int bg = R.mipmap.ic_filter_up;
        switch (filterType) {
            case FILTER_TIME:
                bg = (ORDER_DESC == sortOrder) ? R.mipmap.ic_filter_down : R.mipmap.ic_filter_up;
                createTimeView.setTextColor(getResources().getColor(R.color.main_orange));
                memberCountView.setTextColor(getResources().getColor(R.color.text_dark));
                productCountView.setTextColor(getResources().getColor(R.color.text_dark));
                createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, bg, 0);
                memberCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                productCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                break;
            case FILTER_MEMBER:
                bg = (ORDER_DESC == sortOrder) ? R.mipmap.ic_filter_down : R.mipmap.ic_filter_up;
                createTimeView.setTextColor(getResources().getColor(R.color.text_dark));
                memberCountView.setTextColor(getResources().getColor(R.color.main_orange));
                productCountView.setTextColor(getResources().getColor(R.color.text_dark));
                createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                memberCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, bg, 0);
                productCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                break;
            case TYPE_PRODUCT:
                bg = (ORDER_DESC == sortOrder) ? R.mipmap.ic_filter_down : R.mipmap.ic_filter_up;
                createTimeView.setTextColor(getResources().getColor(R.color.text_dark));
                memberCountView.setTextColor(getResources().getColor(R.color.text_dark));
                productCountView.setTextColor(getResources().getColor(R.color.main_orange));
                createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                memberCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                productCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, bg, 0);
                break;
            case TYPE_NONE:
                bg = R.mipmap.ic_filter_init;
                createTimeView.setTextColor(getResources().getColor(R.color.text_dark));
                memberCountView.setTextColor(getResources().getColor(R.color.text_dark));
                productCountView.setTextColor(getResources().getColor(R.color.text_dark));
                createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, bg, 0);
                memberCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, bg, 0);
                productCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, bg, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle_market_list;
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        CircleMember member = (CircleMember) getAdapter().getItem(position);
        // A non-null tapped item opens its circle's detail screen for a result under
        // REQUEST_DETAIL, which onActivityResult handles.
        if (member != null) {
            CircleDetailActivity.start(this, member.getCommunityId(), REQUEST_DETAIL);
        }
    }

    private static final int REQUEST_DETAIL = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DETAIL) {
                if (data != null) {
                    // When the boolean extra is true, the int under key_data identifies the circle
                    // whose entry is removed from the adapter; if that empties the list,
                    // refresh(true) reloads it.
                    boolean quit = data.getBooleanExtra("key_data_2", false);
                    if (quit) {
                        int circleId = data.getIntExtra("key_data", 0);
                        ((CircleMeAdapter) getAdapter()).removeMemberByCircleId(circleId);
                        if (getAdapter().getDataSize() <= 0) {
                            refresh(true);
                        }
                    } else {
                        // Otherwise key_data carries a Circle that the adapter updates in place; a
                        // missing Circle is ignored.
                        Circle circle = data.getParcelableExtra("key_data");
                        if (circle != null) {
                            ((CircleMeAdapter) getAdapter()).updateCircle(circle);
                        }
                    }
                }
            }
        }
    }
}
