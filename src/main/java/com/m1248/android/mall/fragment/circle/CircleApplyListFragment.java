/*
 * Shows a paged, single-column list of the current user's circle membership applications and
 * routes a tapped item by its audit status. The status given to newInstance is stored in the
 * arguments and restored in onCreate. It then decides which getCircleApplyList overload loadPage
 * calls for each page. createAdapter keeps the adapter in adapter2 so the four view-state
 * callbacks can drive its states, and onActivityResult handles what the detail screen returns.
 */
package com.m1248.android.mall.fragment.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.CircleAFCResultActivity;
import com.m1248.android.mall.activity.CircleApplyingForCertificateActivity;
import com.m1248.android.mall.activity.CircleDetailActivity;
import com.m1248.android.mall.adapter.CircleApplyListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseRecyclerClientFragment;
import com.m1248.android.mall.circle.mvp.CircleMemberListPresenter;
import com.m1248.android.mall.circle.mvp.CircleMemberListPresenterImpl;
import com.m1248.android.mall.circle.mvp.CircleMemberListView;
import com.m1248.android.model.circle.Circle;
import com.m1248.android.model.circle.CircleMember;
import com.midatia.common.base.BaseHeaderFooterAdapter;

import reactive.ApiCall;

public class CircleApplyListFragment extends BaseRecyclerClientFragment implements CircleMemberListView {
    private static final String KEY_STATUS = "key_status";

    /**
     * Concrete reference to the adapter that createAdapter returns; it stays null until
     * createAdapter runs, so the show* callbacks depend on that having happened first.
     */
    private CircleApplyListAdapter adapter2;

    /**
     * Status filter read from the arguments; it is 0 when no arguments or no value were supplied,
     * and in that case loadPage leaves the status out.
     */
    private int status;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates so that both methods hand back a new CircleMemberListPresenterImpl on each
        // call.
        return createCirclePresenter();
    }

    public static CircleApplyListFragment newInstance(int status){
        CircleApplyListFragment fragment = new CircleApplyListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_STATUS,status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            status = bundle.getInt(KEY_STATUS,0);
        }
    }

    @Override
    protected BaseHeaderFooterAdapter createAdapter() {
        adapter2 = new CircleApplyListAdapter();
        return adapter2;
    }

    @NonNull
    public CircleMemberListPresenter createCirclePresenter() {
        return new CircleMemberListPresenterImpl();
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<CircleMember>>> loadPage(ApiService service, int pageNo, int pageSize) {
        // Only a positive status is sent: status 20 calls the overload that takes a status, while
        // 0 or a negative value calls the overload without one.
        if(status > 0){
            return service.getCircleApplyList(false,status, pageNo, pageSize,Application.getAccessToken(),Application.getCurrentUserId());
        }
        return service.getCircleApplyList(false, pageNo, pageSize,Application.getAccessToken(),Application.getCurrentUserId());
    }

    @Override
    public String getEmptyText() {
        return "暂无任何申请记录";
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        CircleMember member = (CircleMember) getAdapter().getItem(position);
        // A null item for the tapped position is ignored.
        if(member != null){
            // Only audit statuses 10, 30 and 20 open a screen, and any other value leaves the tap
            // with no effect. Only the 20 branch starts its screen for a result, from this
            // fragment, so that outcome comes back to onActivityResult under REQUEST_DETAIL.
            switch (member.getAuditStatus()){
                case 10://待审核
                    CircleApplyingForCertificateActivity.start(getActivity(),member.getId(),member.getCommunityId(),-1);
                    break;
                case 30://不通过
                    CircleAFCResultActivity.launch(getActivity(),member.getId(),member.getCommunityId(),member.getAuditStatus(),member.getAuditRemark());
                    break;
                case 20://通过
                    CircleDetailActivity.start(this,member.getCommunityId(),REQUEST_DETAIL);
                    break;
            }
        }
    }

    private static final int REQUEST_DETAIL = 1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the detail request that carry an intent reach the body; everything
        // else is left to the superclass call above.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQUEST_DETAIL){
                if(data != null){
                    boolean deleted = data.getBooleanExtra("key_data_2",false);
                    // When the boolean extra is true, the list is reloaded with refresh(true) only
                    // if the adapter already holds no items; a non-empty list is kept as it is.
                    if(deleted) {
                        int circleId = data.getIntExtra("key_data",0);
                        if (getAdapter().getDataSize() <= 0) {
                            refresh(true);
                        }
                    } else {
                        Circle circle = data.getParcelableExtra("key_data");
                    }
                }
            }
        }
    }

    @Override
    public void showError(String message, int code) {
        // The error, empty, content and loading callbacks map onto adapter2's state codes 2, 3, 0
        // and 1, so each needs adapter2 to be set.
        adapter2.setErrorState(2,message);
    }

    @Override
    public void showEmpty(String message) {
        adapter2.setEmptyState(3,message);
    }

    @Override
    public void showContent() {
        adapter2.setState2(0);
    }

    @Override
    public void showLoading() {
        adapter2.setState2(1);
    }
}
