/*
 * Shows the current user's circles as a searchable list and keeps that list in step with circle
 * events posted on the EventBus. A search from the keyboard or from the search button stores the
 * trimmed text in keyword and then refreshes the list. requestCircleList turns keyword into a
 * title filter for each page request, and getEmptyMessage uses keyword to choose the empty-list
 * text. A tap on a row goes through onOptClick. Quit, dissolve and delete events each remove the
 * matching circle. The event subscription opened in init is closed in onDestroy.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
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

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.CircleDissolveDialog;
import com.m1248.android.mall.adapter.CircleEntrySwipeCallback;
import com.m1248.android.mall.adapter.CircleOfMineAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.BaseRecyclerClientActivity;
import com.m1248.android.mall.event.CircleDeleteEvent;
import com.m1248.android.mall.event.CircleDissolveEvent;
import com.m1248.android.mall.event.CircleQuitEvent;
import com.m1248.android.mall.event.CircleVisitEvent;
import com.m1248.android.mall.mvp.circle.CircleOfMinePresenter;
import com.m1248.android.mall.mvp.circle.CircleOfMinePresenterImpl;
import com.m1248.android.mall.mvp.circle.CircleOfMineView;
import com.m1248.android.model.circle.Circle;
import com.m1248.android.model.circle.CircleMember;

import com.midatia.common.base.BaseRecyclerAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class CircleOfMineActivity extends BaseRecyclerClientActivity
        implements CircleOfMineAdapter.OnOptClickListener, CircleOfMineView {
    /**
     * Created in initItemTouchHelper. The helper is also given to the adapter, so rows and the
     * RecyclerView share one swipe helper.
     */
    private CircleEntrySwipeCallback touchCallback;
    private ItemTouchHelperExtension itemTouchHelper;

    /**
     * Created lazily by getAdapter. Do not assign it anywhere else, or createAdapter and
     * initItemTouchHelper could end up working on different instances.
     */
    private CircleOfMineAdapter adapter;

    private CircleDissolveDialog dissolveDialog;

    @BindView(R.id.et_input)
    EditText mEtInput;

    @BindView(R.id.iv_clear_input)
    ImageView mIvClearInput;

    /**
     * Holds the last submitted search text, already trimmed. It is null until the first search. A
     * null or empty value means no title filter is sent and the default empty message is shown.
     */
    private String keyword;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CircleOfMineActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return getAdapter();
    }

    /**
     * Builds the adapter on the first call and returns that same instance on every later call.
     */
    public CircleOfMineAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CircleOfMineAdapter(this);
        }
        return adapter;
    }

    @NonNull
    public CircleOfMinePresenter newPresenter() {
        return new CircleOfMinePresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("我的市场");
        // Registered here and unregistered in onDestroy. The visit handler and the three removal
        // handlers receive events only while the activity is registered.
        EventBus.getDefault().register(this);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires textWatcher, which hides the clear icon. It does not
                // refresh the list until a new search is made.
                mEtInput.getText().clear();
            }
        });
        mEtInput.addTextChangedListener(textWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query. Any other IME action returns false, so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mEtInput.getText().toString().trim();
                    CircleOfMineActivity.this.keyword = keyword;
                    KeyboardUtils.hideSoftInput(mEtInput);
                    // The first flag is true when the list has no rows, for example on a first
                    // search from an empty screen.
                    tryToRefresh(getRecyclerAdapter().getDataSize() <= 0, true);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_search)
    void clickSearch() {
        // Does the same steps as the IME search action. keyword is stored before the refresh so
        // that requestCircleList reads the new value.
        String keyword = mEtInput.getText().toString().trim();
        this.keyword = keyword;
        KeyboardUtils.hideSoftInput(mEtInput);
        tryToRefresh(getRecyclerAdapter().getDataSize() <= 0, true);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (TextUtils.isEmpty(charSequence)) {
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else {
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }
            // The clear icon is shown only while the field has text. For example, it is hidden
            // again once the clear tap empties the field.
            mIvClearInput.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onActionRightClick(View btn) {
        super.onActionRightClick(btn);
        CircleApplyListActivity.start(this);
    }

    @Override
    protected boolean isDividerEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes the watcher that was added in init.
        mEtInput.removeTextChangedListener(textWatcher);
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean isLoadMorePosition(int position) {
        // Reports every position from 3 upward, that is the fourth row onward, as a load-more
        // position to the base class.
        return position >= 3;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_of_mine;
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>> requestCircleList(ApiService apiService, int page, int size) {
        // The first two parameters are sent on every request. title is added only when keyword is
        // non-empty, so a blank search asks for the unfiltered list.
        Map<String, String> props = new HashMap<>();
        props.put("orderByCreateTime", "2");
        props.put("filterMe", "0");
        if (!TextUtils.isEmpty(keyword)) {
            props.put("title", keyword);
        }
        return apiService.getCircleOfMineMarket(props, page, size,
                Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    protected void initItemTouchHelper() {
        super.initItemTouchHelper();
        touchCallback = new CircleEntrySwipeCallback();
        itemTouchHelper = new ItemTouchHelperExtension(touchCallback);
        itemTouchHelper.attachToRecyclerView(getRecyclerView());
        getAdapter().setTouchHelperExtension(itemTouchHelper);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // Adapter positions count header rows, so the headers are subtracted first. With one
        // header, tapped position 3 reads item 2.
        int realPosition = position - getRecyclerAdapter().getHeadersCount();
        Circle circle = (Circle) getRecyclerAdapter().getItem(realPosition);
        if (circle != null) {
            onOptClick(circle);
        }
    }

    @Override
    public String getEmptyMessage() {
        if (!TextUtils.isEmpty(keyword)) {
            return "没有找到相关圈子~";
        }
        return "尚未加入任何圈子~";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventVisitCircleDetail(CircleVisitEvent event) {
        // Refreshes the list after a circle detail visit, using the same empty-list flag as a
        // search.
        tryToRefresh(getRecyclerAdapter().getDataSize() <= 0, true);
    }

    @Override
    public void onOptClick(Circle circle) {
        // With no current membership there is no member id for the supply screen, so the circle
        // goes to the presenter as action 2. Otherwise the supply screen opens directly with -1 as
        // its last argument.
        if (circle.getCurrentMember() == null) {
            ((CircleOfMinePresenter) presenter).requestCircleAction(2, circle);
            return;
        }
        CircleSupplyActivity.start(this, circle.getId(), circle.getCurrentMember().getId(),
                circle.isNationwided(), -1);
    }

    @Override
    public void onQuitSuccess(CircleMember item) {
        Application.showToast("退出成功~");
        getRecyclerAdapter().removeItem(item);
        // Posts the community id so that every registered subscriber, including this activity's
        // quitCircleEvent, can drop that circle.
        EventBus.getDefault().post(new CircleQuitEvent(item.getCommunityId()));
    }

    @Override
    public void startDissolveCountdown() {
        if (dissolveDialog != null) {
            dissolveDialog.stopCountDown();
        }
    }

    @Override
    public void onRegCodeReceived(GetRegCodeResult regCodeResult) {
        if (dissolveDialog != null) {
            // Restarts the dialog's countdown from the seconds value in the result. Nothing
            // happens while dissolveDialog is null.
            dissolveDialog.resumeCountDown(regCodeResult.getSeconds());
        }
    }

    @Override
    public void onDissolveSuccess(CircleMember item) {
        Application.showToast("解散成功~");
        if (dissolveDialog != null) {
            // The dialog is dismissed before the row is removed and the dissolve event is posted.
            dissolveDialog.dismiss();
        }
        getRecyclerAdapter().removeItem(item);
        EventBus.getDefault().post(new CircleDissolveEvent(item.getCommunityId()));
    }

    @Override
    public void onCircleAction(int action, Circle circle) {
        // Action 1 opens the circle's market page in a web view, with the circle id formatted into
        // the address. Action 2 opens the supply screen, or returns quietly when there is no
        // current membership. Any other value does nothing.
        if (1 == action) {
            //展示市场
            SimpleWebViewActivity.start(this, "",
                    String.format("http://wap.mall.example/wap/community/mall?id=%d", circle.getId()));
        } else if (2 == action) {
            //跳转供应商列表
            if (circle.getCurrentMember() == null) {
                return;
            }
            CircleSupplyActivity.start(this, circle.getId(), circle.getCurrentMember().getId(),
                    circle.isNationwided(), -1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitCircleEvent(CircleQuitEvent event) {
        if (getRecyclerAdapter() == null) {
            return;
        }
        // Only the first circle whose id matches is removed, and the loop stops right
        // after that removal. An emptied list is reloaded rather than left blank.
        for (Circle circle : (List<Circle>) getRecyclerAdapter().getData()) {
            if (event.getCid() != circle.getId()) {
                continue;
            }
            getRecyclerAdapter().removeItem(circle);
            if (getRecyclerAdapter().getDataSize() <= 0) {
                // The flag passed here is always true, because the list has just been emptied.
                refresh(getRecyclerAdapter().getDataSize() <= 0);
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dissolveCircleEvent(CircleDissolveEvent event) {
        if (getRecyclerAdapter() == null) {
            return;
        }
        // Uses the same first-match removal and reload as quitCircleEvent, but for a dissolved
        // circle.
        for (Circle circle : (List<Circle>) getRecyclerAdapter().getData()) {
            if (event.getCid() != circle.getId()) {
                continue;
            }
            getRecyclerAdapter().removeItem(circle);
            if (getRecyclerAdapter().getDataSize() <= 0) {
                refresh(getRecyclerAdapter().getDataSize() <= 0);
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCircleEvent(CircleDeleteEvent event) {
        if (getRecyclerAdapter() == null) {
            return;
        }
        // Uses the same first-match removal and reload as quitCircleEvent, but for a deleted
        // circle.
        for (Circle circle : (List<Circle>) getRecyclerAdapter().getData()) {
            if (event.getCid() != circle.getId()) {
                continue;
            }
            getRecyclerAdapter().removeItem(circle);
            if (getRecyclerAdapter().getDataSize() <= 0) {
                refresh(getRecyclerAdapter().getDataSize() <= 0);
            }
            break;
        }
    }
}
