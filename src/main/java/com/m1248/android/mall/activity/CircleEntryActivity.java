/*
 * Lists the communities the current user belongs to in a single-column list with paging turned
 * off. A header holds a link to the community market and an LCE view that shows the loading, empty
 * and error states. Rows can be swiped to expose options, and the adapter reports them back
 * through the CircleOptionListener methods. Deleting a row does one of two things. A role-3 member
 * gets a reusable dialog that asks for a code before dissolving. Any other member gets a quit
 * confirmation. The presenter's results come back through onQuitSucceeded, onDissolveSucceeded and
 * the countdown methods. EventBus is registered in init and unregistered in onDestroy; quit,
 * dissolve and delete events remove the matching row, and visit events reload the list.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.CircleDissolveDialog;
import com.m1248.android.mall.activity.view.CircleQuitDialog;
import com.m1248.android.mall.adapter.CircleEntryAdapter;
import com.m1248.android.mall.adapter.CircleEntrySwipeCallback;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.BaseRecyclerClientActivity;
import com.m1248.android.mall.event.CircleDeleteEvent;
import com.m1248.android.mall.event.CircleDissolveEvent;
import com.m1248.android.mall.event.CircleQuitEvent;
import com.m1248.android.mall.event.CircleVisitEvent;
import com.m1248.android.mall.mvp.circle.CircleEntryPresenter;
import com.m1248.android.mall.mvp.circle.CircleEntryPresenterImpl;
import com.m1248.android.mall.mvp.circle.CircleEntryView;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.model.circle.CircleMember;
import com.midatia.common.base.BaseRecyclerAdapter;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleEntryActivity extends BaseRecyclerClientActivity
        implements CircleEntryAdapter.CircleOptionListener, CircleEntryView {
    /**
     * Created lazily by obtainAdapter, so createAdapter and setupHeaderView share one instance
     * whichever runs first.
     */
    private CircleEntryAdapter adapter;
    private CircleEntrySwipeCallback swipeCallback;
    private ItemTouchHelperExtension itemTouchHelper;
    private LCEView lceView;
    /**
     * The dissolve dialog is built once and then kept; dissolveMember holds the row it currently
     * acts on.
     */
    private CircleDissolveDialog dissolveDialog;
    private CircleMember dissolveMember;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CircleEntryActivity.class));
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return obtainAdapter();
    }

    @Override
    protected boolean isPositionSwipeable(int position) {
        // Positions 0 to 2 cannot be swiped; position 3 and every later position can.
        return position >= 3;
    }

    private CircleEntryAdapter obtainAdapter() {
        if (adapter == null) {
            adapter = new CircleEntryAdapter(false, this);
        }
        return adapter;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createEntryPresenter();
    }

    @NonNull
    public CircleEntryPresenter createEntryPresenter() {
        return new CircleEntryPresenterImpl();
    }

    @Override
    public String getEmptyMessage() {
        return "尚未加入任何圈子~";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("大优圈");
        setActionBarRight("申请记录");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        CircleApplyListActivity.start(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<CircleMember>>> requestCircleList(
            ApiService apiService, int page, int pageSize) {
        // All three filters are fixed string codes, so this screen only asks for members matching
        // them; page and pageSize are passed through unchanged.
        Map<String, String> conditions = new HashMap<>();
        conditions.put("auditStatus", "20");
        conditions.put("status", "10");
        conditions.put("communityStatus", "10");
        return apiService.getMyCircleList(conditions, page, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_entry;
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    protected void setupHeaderView() {
        super.setupHeaderView();
        // The same helper is attached to the recycler view and handed to the adapter, so swipe
        // gestures and the adapter work through one instance.
        swipeCallback = new CircleEntrySwipeCallback();
        itemTouchHelper = new ItemTouchHelperExtension(swipeCallback);
        itemTouchHelper.attachToRecyclerView(getRecyclerView());
        obtainAdapter().setSwipeCallback(itemTouchHelper);
        View headerView = inflateView(R.layout.list_header_circle_entry);
        headerView.findViewById(R.id.rl_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CircleMarketActivity.start(view.getContext());
            }
        });
        // lceView lives inside the header, so showEmpty, showError, showLoading and showContent
        // depend on this method having run first.
        lceView = (LCEView) headerView.findViewById(R.id.lce_view);
        lceView.setLoadingBackground(R.color.white);
        lceView.setEmptyIcon(R.mipmap.ic_empty_circle_apply);
        // On the empty state, the retry button opens the suggested-communities list instead of
        // reloading this one.
        lceView.setEmptyRetry("立即申请", new LCEView.RefreshListener() {
            @Override
            public void onClickLECRefresh() {
                CircleSuggestJoinListActivity.start(CircleEntryActivity.this);
            }
        });
        getRecyclerAdapter().addHeaderView(headerView);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // Adapter positions include header rows, so the header count is subtracted to index the
        // data; with one header, position 1 maps to item 0.
        CircleMember circleMember = (CircleMember) getRecyclerAdapter().getItem(position - getRecyclerAdapter().getHeadersCount());
        if (circleMember == null) {
            return;
        }
        // An active member with role 1 and audit status 20 goes to onSupply, and one with role 2
        // and audit status 20 goes to onJoin. Every other case, inactive members included, falls
        // through to the community detail screen with -1.
        if (!((CircleEntryAdapter) getRecyclerAdapter()).isInactive(circleMember)) {
            switch (circleMember.getRoles()) {
                case 1:
                    if (circleMember.getAuditStatus() == 20) {
                        onSupply(circleMember);
                        return;
                    }
                    break;
                case 2:
                    if (circleMember.getAuditStatus() == 20) {
                        onJoin(circleMember);
                        return;
                    }
                    break;
                default:
            }
        }
        CircleDetailActivity.start(this, circleMember.getCommunityId(), -1);
    }

    @Override
    public void showEmpty(String empty) {
        lceView.showEmpty(empty);
    }

    @Override
    public void showError(String error, int errorCode) {
        lceView.showError(error, errorCode);
    }

    @Override
    public void showLoading() {
        lceView.showLoading();
    }

    @Override
    public void showContent() {
        lceView.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventVisitCircleDetail(CircleVisitEvent circleVisitEvent) {
        // The first argument is true only when the list holds no rows.
        tryToRefresh(getRecyclerAdapter().getDataSize() <= 0, true);
    }

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void onJoin(CircleMember circleMember) {
        // The community id fills the %d placeholder in the page address, and the title is passed
        // empty.
        SimpleWebViewActivity.start(this, "",
                String.format("http://wap.mall-host.example/wap/community/mall" + "?id=%d",
                        circleMember.getCommunityId()));
    }

    @Override
    public void onSupply(CircleMember circleMember) {
        CircleSupplyActivity.start(this, circleMember.getCommunityId(), circleMember.getId(), false, -1);
    }

    @Override
    public void onManage(CircleMember circleMember) {
        // Opens the same screen with the same arguments as onSupply.
        CircleSupplyActivity.start(this,
                circleMember.getCommunityId(),
                circleMember.getId(),
                false,
                -1);
    }

    @Override
    public void onDelete(CircleMember circleMember) {
        // Members with role 3 go to the dissolve flow; every other role gets the quit
        // confirmation.
        if (circleMember.getRoles() == 3) {
            // the dialog is reused, so it acts on the member it was last opened for
            dissolveMember = circleMember;
            // The listener reads dissolveMember when a button is clicked, not when the dialog is
            // built, so a later delete on another row redirects the existing dialog.
            if (dissolveDialog == null) {
                dissolveDialog = new CircleDissolveDialog(this, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A button code of -99 asks the presenter for a verification code.
                                // Any other code reads the entered text and dissolves only when
                                // that text is non-empty.
                                if (which == -99) {
                                    ((CircleEntryPresenter) CircleEntryActivity.this.presenter).requestDissolveCode(dissolveMember);
                                } else {
                                    String code = dissolveDialog.getCode();
                                    if (!TextUtils.isEmpty(code)) {
                                        ((CircleEntryPresenter) CircleEntryActivity.this.presenter).dissolveCircle(dissolveMember, code);
                                    }
                                }
                            }
                        }
                );
            }
            // Skips show when the dialog is already visible, so repeated deletes do not stack it.
            if (!dissolveDialog.isShowing()) {
                dissolveDialog.show();
            }
        } else {
            // Unlike the dissolve dialog, a new quit dialog is built on every call. It dismisses
            // itself before asking the presenter to quit.
            new CircleQuitDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ((CircleEntryPresenter) CircleEntryActivity.this.presenter).quitCircle(circleMember);
                }
            }).show();
        }
    }

    @Override
    public void onQuitSucceeded(CircleMember circleMember) {
        Application.showToast("退出成功~");
        // The row is removed locally first; the posted event then lets other registered screens,
        // such as the management summary, update as well.
        getRecyclerAdapter().removeItem(circleMember);
        EventBus.getDefault().post(new CircleQuitEvent(circleMember.getCommunityId()));
    }

    @Override
    public void resetRegCodeTimer() {
        // The dialog exists only after a role-3 delete, so the countdown calls are skipped until
        // then.
        if (dissolveDialog != null) {
            dissolveDialog.stopCountDown();
        }
    }

    @Override
    public void showRegCodeCountdown(GetRegCodeResult getRegCodeResult) {
        if (dissolveDialog != null) {
            // Restarts the dialog's countdown from the seconds the server returned.
            dissolveDialog.resumeCountDown(getRegCodeResult.getSeconds());
        }
    }

    @Override
    public void onDissolveSucceeded(CircleMember circleMember) {
        Application.showToast("解散成功~");
        // Closes the code dialog only on success, so a failed dissolve leaves it open with its
        // code for a retry.
        if (dissolveDialog != null) {
            dissolveDialog.dismiss();
        }
        getRecyclerAdapter().removeItem(circleMember);
        EventBus.getDefault().post(new CircleDissolveEvent(circleMember.getCommunityId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitCircleEvent(CircleQuitEvent event) {
        if (getRecyclerAdapter() == null) {
            return;
        }
        // The loop stops right after the first matching community, so each event removes at most
        // one row and iteration does not continue over the changed list.
        for (CircleMember circleMember :
                (List<CircleMember>) getRecyclerAdapter().getData()) {
            if (event.getCid() == circleMember.getCommunityId()) {
                getRecyclerAdapter().removeItem(circleMember);
                // When the last row is removed, a reload runs so the empty state can appear;
                // inside this branch the argument evaluates to true.
                if (getRecyclerAdapter().getDataSize() <= 0) {
                    refresh(getRecyclerAdapter().getDataSize() <= 0);
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dissolveCircleEvent(CircleDissolveEvent event) {
        // Same removal logic as quitCircleEvent, keyed on the dissolved community's id.
        if (getRecyclerAdapter() == null) {
            return;
        }
        for (CircleMember circleMember :
                (List<CircleMember>) getRecyclerAdapter().getData()) {
            if (event.getCid() == circleMember.getCommunityId()) {
                getRecyclerAdapter().removeItem(circleMember);
                if (getRecyclerAdapter().getDataSize() <= 0) {
                    refresh(getRecyclerAdapter().getDataSize() <= 0);
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCircleEvent(CircleDeleteEvent event) {
        // Same removal logic as quitCircleEvent, keyed on the deleted community's id.
        if (getRecyclerAdapter() == null) {
            return;
        }
        for (CircleMember circleMember :
                (List<CircleMember>) getRecyclerAdapter().getData()) {
            if (event.getCid() == circleMember.getCommunityId()) {
                getRecyclerAdapter().removeItem(circleMember);
                if (getRecyclerAdapter().getDataSize() <= 0) {
                    refresh(getRecyclerAdapter().getDataSize() <= 0);
                }
                break;
            }
        }
    }
}
