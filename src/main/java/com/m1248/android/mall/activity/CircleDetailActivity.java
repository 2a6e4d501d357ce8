/*
 * Shows one circle, loaded by the id in the launching intent, and offers the current user the
 * actions that fit their role and audit state. init sets up a two-tab pager and calls
 * refresh(true); requestData, the base class's loading hook, asks the presenter to load the
 * circle, and the presenter answers through showCircleDetail. showCircleDetail fills the header,
 * picks which of the three action buttons appear and which listener each gets, and passes the
 * circle on to the pager's fragments. The listeners open other screens or ask the presenter to
 * quit, dissolve or delete. The presenter's callbacks then reload the screen or close it, setting
 * the result the caller receives. The field circle holds the last loaded circle and is null until
 * the first load arrives.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.CircleDissolveDialog;
import com.m1248.android.mall.activity.view.CircleQuitDialog;
import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.circle.mvp.CircleDetailPresenter;
import com.m1248.android.mall.circle.mvp.CircleDetailPresenterImpl;
import com.m1248.android.mall.circle.mvp.CircleDetailView;
import com.m1248.android.mall.fragment.circle.CircleDetailProtocolFragment;
import com.m1248.android.mall.fragment.circle.CircleDetailServiceFragment;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.model.circle.Circle;
import com.midatia.common.kit.util.DateUtils;
import com.midatia.common.kit.util.KeyboardUtils;

import java.text.ParseException;

/**
 * Acts as both the MVP host and the CircleDetailView, so the presenter reports back to this same
 * object.
 */
public class CircleDetailActivity extends MBaseActivity<CircleDetailView, CircleDetailPresenter> implements CircleDetailView {
    private static final String EXTRA_ID = "key_id";
    /**
     * When a result arrives for this request code with RESULT_OK, onActivityResult reloads the
     * circle.
     */
    private static final int REQUEST_REFRESH = 1;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.top_header)
    View header;
    @BindView(R.id.tv_require)
    TextView mTvRequire;
    @BindView(R.id.open)
    ImageView mBtnOpen;
    @BindView(R.id.tv_kick_out)
    TextView mTvKickOut;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_own_type)
    TextView mTvOwnType;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_supply_count)
    TextView mTvSupplyCount;
    @BindView(R.id.tv_channel_count)
    TextView mTvChannelCount;
    @BindView(R.id.tv_product_count)
    TextView mTvProductCount;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_opt)
    TextView mBtnOpt;
    @BindView(R.id.tv_opt_left)
    TextView mBtnOptLeft;
    @BindView(R.id.tv_opt_right)
    TextView mBtnOptRight;
    private CircleDetailPagerAdapter pagerAdapter;
    /**
     * Replaced on every showCircleDetail call, and read by the click listeners and presenter
     * callbacks. It stays null until the first load finishes.
     */
    private Circle circle;
    /**
     * 3 means the requirement text is collapsed and Integer.MAX_VALUE means expanded. clickOpen flips
     * between these two values.
     */
    private int maxDescLines = 3;
    /**
     * Created on first use by dissolveListener and kept afterwards, so the countdown callbacks can
     * reach the same dialog instance.
     */
    private CircleDissolveDialog dissolveDialog;
    /**
     * Set only by onCircleQuit; it makes onBackPressed return RESULT_OK with the updated circle.
     */
    private boolean dataChanged;

    /**
     * Bound to the left button for suppliers (role 1). It passes -1 as the last argument to
     * CircleSupplyActivity.
     */
    private View.OnClickListener supplyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CircleSupplyActivity.start(CircleDetailActivity.this, circle.getId(), circle.getCurrentMember().getId(), circle.isNationwided(), -1);
        }
    };

    /**
     * Bound to the right button for every approved member who has not been removed. It opens a web
     * page whose id parameter is filled with circle's id via %d.
     */
    private View.OnClickListener enterMallListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SimpleWebViewActivity.start(CircleDetailActivity.this, "",
                    String.format("http://wap.mall-host.example/wap/community/mall" + "?id=%d", circle.getId()));
        }
    };

    /**
     * Asks for confirmation first; only the dialog's positive action calls presenter.quitCircle,
     * which later reports through onCircleQuit.
     */
    private View.OnClickListener quitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new CircleQuitDialog(CircleDetailActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    presenter.quitCircle(circle);
                }
            }).show();
        }
    };

    /**
     * Bound to the left button for the initiator (role 3).
     */
    private View.OnClickListener manageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CircleSupplyActivity.start(CircleDetailActivity.this, circle.getId(), circle.getCurrentMember().getId(), circle.isNationwided(), -1);
        }
    };

    /**
     * Bound to the top button for the initiator. It reuses one dialog across clicks and shows it
     * only if it is not already visible.
     */
    private View.OnClickListener dissolveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dissolveDialog == null) {
                dissolveDialog = new CircleDissolveDialog(CircleDetailActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (circle != null) {
                            // -99 is sent by the dialog to request a verification code
                            if (which == -99) {
                                presenter.loadDissolveCode(circle);
                            } else {
                                // Any other button runs the dissolve with the code typed into the
                                // dialog. An empty code sends nothing, so the dialog stays open.
                                String code = dissolveDialog.getCode();
                                if (!TextUtils.isEmpty(code)) {
                                    presenter.dissolveCircle(circle, code);
                                }
                            }
                        }
                    }
                });
            }
            if (!dissolveDialog.isShowing()) {
                dissolveDialog.show();
            }
        }
    };

    /**
     * Used when there is no member record or the audit failed. It passes 0 as the member id when
     * the user has no member record.
     */
    private View.OnClickListener applyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (circle != null) {
                CircleApplyingForCertificateActivity.start(CircleDetailActivity.this, circle.getCurrentMember() != null ? circle.getCurrentMember().getId() : 0, circle.getId(), 1);
            }
        }
    };

    /**
     * Shown as "我知道了" to a member who was removed (audit 20, status 99). It asks the presenter to
     * delete the circle, and the answer comes back through onCircleDeleted.
     */
    private View.OnClickListener knowListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (circle != null) {
                presenter.deleteCircle(circle);
            }
        }
    };

    /**
     * Switches the requirement text between 3 lines and unlimited, and swaps the arrow icon to
     * match. Starting at 3, one click shows all lines with the up icon, and a second click returns
     * to 3 lines with the down icon.
     */
    @OnClick(R.id.open)
    void clickOpen() {
        if (maxDescLines <= 3) {
            maxDescLines = Integer.MAX_VALUE;
            mBtnOpen.setImageResource(R.mipmap.ic_text_up);
        } else {
            maxDescLines = 3;
            mBtnOpen.setImageResource(R.mipmap.ic_text_down);
        }
        mTvRequire.setMaxLines(maxDescLines);
    }

    /**
     * Both start overloads launch for a result, so the caller gets what onBackPressed,
     * onCircleDissolved or onCircleDeleted set.
     */
    public static void start(Fragment fragment, int id, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CircleDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(android.app.Activity activity, int id, int requestCode) {
        Intent intent = new Intent(activity, CircleDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The adapter must be on the pager before the tab layout is attached to it, and both must
     * exist before the first load, because showCircleDetail calls pagerAdapter.setCircle.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        pagerAdapter = new CircleDetailPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean isRefresh, boolean forceLoad) {
        super.requestData(page, isRefresh, forceLoad);
        // The page arguments are ignored; the circle is always reloaded by id. A missing extra
        // sends -1.
        presenter.loadCircleDetail(getIntent().getIntExtra(EXTRA_ID, -1));
    }

    @Override
    @NonNull
    public CircleDetailPresenter createPresenter() {
        return new CircleDetailPresenterImpl();
    }

    /**
     * The result is set only after a quit. In that case the caller gets the circle, whose member
     * is marked deleted, under key_data.
     */
    @Override
    public void onBackPressed() {
        if (dataChanged) {
            Intent intent = new Intent();
            if (circle != null) {
                intent.putExtra("key_data", circle);
            }
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Can run many times, after each refresh. Every button is reset to hidden and enabled first,
     * so state from an earlier load does not carry over, for example a right button disabled
     * during audit 10. Click listeners are not reset; a button only becomes visible again after
     * the branch below assigns it a new one.
     */
    @Override
    public void showCircleDetail(Circle circle) {
        this.circle = circle;
        ImageLoader.loadGrayPlaceholder(mIvLogo, circle.getLogo());
        mTvName.setText(circle.getTitle());
        mTvDesc.setText(circle.getSubTitle());

        mTvKickOut.setVisibility(isKickedOut(circle) ? View.VISIBLE : View.GONE);

        mBtnOpt.setVisibility(View.GONE);
        mBtnOptLeft.setVisibility(View.GONE);
        mBtnOptRight.setVisibility(View.GONE);
        mBtnOptRight.setEnabled(true);

        //会员角色:1供货商2渠道商3发起人
        if (circle.getCurrentMember() != null) {
            switch (circle.getCurrentMember().getRoles()) {
                case 1:
                    mTvOwnType.setText("我是供货商");
                    mTvOwnType.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mTvOwnType.setText("我是渠道商");
                    mTvOwnType.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mTvOwnType.setText("我是发起人");
                    mTvOwnType.setVisibility(View.VISIBLE);
                    break;
                default:
                    mTvOwnType.setVisibility(View.GONE);
                    break;
            }
            //审核状态;10审核中，20审核成功, 30审核失败
            switch (circle.getCurrentMember().getAuditStatus()) {
                case 10:
                    mTvOwnType.setVisibility(View.GONE);
                    mBtnOptRight.setText("审核中(预计1~3个工作日完成)");
                    mBtnOptRight.setBackgroundResource(R.drawable.btn_gray_round_big_selector);
                    mBtnOptRight.setTextColor(getResources().getColor(R.color.white));
                    mBtnOptRight.setVisibility(View.VISIBLE);
                    // Pending review: the right button only shows the waiting text and cannot be
                    // clicked.
                    mBtnOptRight.setEnabled(false);
                    break;
                case 20:
                    // A removed member gets only the acknowledge button. The break skips the
                    // role-based buttons.
                    if (isKickedOut(circle)) {
                        mBtnOptRight.setText("我知道了");
                        mBtnOptRight.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
                        mBtnOptRight.setTextColor(getResources().getColor(R.color.white));
                        mBtnOptRight.setVisibility(View.VISIBLE);
                        mBtnOptRight.setOnClickListener(knowListener);
                        break;
                    }
                    //会员角色:1供货商2渠道商3发起人
                    switch (circle.getCurrentMember().getRoles()) {
                        case 1:
                            mBtnOpt.setText("退圈");
                            mBtnOpt.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_circle_quit, 0, 0);
                            mBtnOpt.setOnClickListener(quitListener);
                            mBtnOpt.setVisibility(View.VISIBLE);
                            mBtnOptLeft.setText("去供货");
                            mBtnOptLeft.setVisibility(View.VISIBLE);
                            mBtnOptLeft.setOnClickListener(supplyListener);
                            mBtnOptRight.setText("进入商城");
                            mBtnOptRight.setBackgroundResource(R.drawable.btn_circle_right_round_fill_selector);
                            mBtnOptRight.setTextColor(getResources().getColor(R.color.white));
                            mBtnOptRight.setVisibility(View.VISIBLE);
                            mBtnOptRight.setOnClickListener(enterMallListener);
                            break;
                        case 2:
                            mBtnOpt.setText("退圈");
                            mBtnOpt.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_circle_quit, 0, 0);
                            mBtnOpt.setOnClickListener(quitListener);
                            mBtnOpt.setVisibility(View.VISIBLE);
                            mBtnOptLeft.setVisibility(View.GONE);
                            mBtnOptRight.setText("进入商城");
                            mBtnOptRight.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
                            mBtnOptRight.setTextColor(getResources().getColor(R.color.white));
                            mBtnOptRight.setVisibility(View.VISIBLE);
                            mBtnOptRight.setOnClickListener(enterMallListener);
                            break;
                        case 3:
                            mBtnOpt.setText("解散该圈");
                            mBtnOpt.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_circle_dissolve, 0, 0);
                            mBtnOpt.setOnClickListener(dissolveListener);
                            mBtnOpt.setVisibility(View.VISIBLE);
                            mBtnOptLeft.setText("管理商圈");
                            mBtnOptLeft.setVisibility(View.VISIBLE);
                            mBtnOptLeft.setOnClickListener(manageListener);
                            mBtnOptRight.setText("进入商城");
                            mBtnOptRight.setBackgroundResource(R.drawable.btn_circle_right_round_fill_selector);
                            mBtnOptRight.setTextColor(getResources().getColor(R.color.white));
                            mBtnOptRight.setVisibility(View.VISIBLE);
                            mBtnOptRight.setOnClickListener(enterMallListener);
                            break;
                    }
                    break;
                // A failed audit is handled like having no membership: the user may apply again.
                case 30:
                    mTvOwnType.setVisibility(View.GONE);
                    mBtnOptRight.setText("申请入圈");
                    mBtnOptRight.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
                    mBtnOptRight.setTextColor(getResources().getColor(R.color.white));
                    mBtnOptRight.setVisibility(View.VISIBLE);
                    mBtnOptRight.setOnClickListener(applyListener);
                    break;
            }
        } else {
            mTvOwnType.setVisibility(View.GONE);
            mBtnOptRight.setText("申请入圈");
            mBtnOptRight.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
            mBtnOptRight.setTextColor(getResources().getColor(R.color.white));
            mBtnOptRight.setVisibility(View.VISIBLE);
            mBtnOptRight.setOnClickListener(applyListener);
        }

        // Shows how long ago the audit time was, using months above 30 days. For example, 75 days
        // shows "2月" (integer division), 30 shows "30天", and 0 or a negative diff shows "1天". Text
        // that fails to parse hides the field.
        if (TextUtils.isEmpty(circle.getAuditTime())) {
            mTvMonth.setVisibility(View.GONE);
        } else {
            try {
                int days = DateUtils.getDayDiff(circle.getAuditTime());
                mTvMonth.setText(days > 30 ? (days / 30 + "月") : (((days <= 0 ? 1 : days) + "天")));
                mTvMonth.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                e.printStackTrace();
                mTvMonth.setVisibility(View.GONE);
            }
        }
        // The counts are concatenated onto "" to get a string, so a number never goes to the int
        // overload of setText, which would treat it as a resource id.
        mTvCompanyName.setText("企业名称：" + circle.getHostCompanyName());
        mTvSupplyCount.setText("" + circle.getSupplyShopCount());
        mTvChannelCount.setText("" + circle.getDistributeShopCount());
        mTvProductCount.setText("" + circle.getSupplyProductCount());

        mTvRequire.setText(circle.getConditionDesc());
        // The expand toggle appears only when the requirement text runs past three lines, which
        // is known once the new text has been laid out.
        mTvRequire.post(new Runnable() {
            @Override
            public void run() {
                if (mTvRequire.getLineCount() <= 3) {
                    mBtnOpen.setVisibility(View.GONE);
                } else {
                    mBtnOpen.setVisibility(View.VISIBLE);
                }
            }
        });

        // Passes the circle to the tab fragments that already exist. Tabs that do not exist yet
        // receive it when getItem creates them.
        pagerAdapter.setCircle(circle);
    }

    /**
     * Removed from the circle means an approved member (audit 20) whose member status is 99.
     * Without a member record the result is false.
     */
    private boolean isKickedOut(Circle circle) {
        return circle.getCurrentMember() != null
            && circle.getCurrentMember().getAuditStatus() == 20
            && circle.getCurrentMember().getStatus() == 99;
    }

    /**
     * Marks the member deleted locally so the result sent on back carries it, then reloads the
     * circle from the server.
     */
    @Override
    public void onCircleQuit() {
        dataChanged = true;
        if (circle != null && circle.getCurrentMember() != null) {
            circle.getCurrentMember().setMemberDeleted(true);
        }
        refresh(true);
    }

    /**
     * Stops the dialog's countdown when requesting a code fails, presumably so the user can ask
     * again.
     */
    @Override
    public void onDissolveCodeError() {
        if (dissolveDialog != null) {
            dissolveDialog.stopCountDown();
        }
    }

    /**
     * Restarts the dialog's countdown with the number of seconds the server returned.
     */
    @Override
    public void showDissolveCode(GetRegCodeResult result) {
        if (dissolveDialog != null) {
            dissolveDialog.resumeCountDown(result.getSeconds());
        }
    }

    /**
     * Closes the screen and reports the dissolved circle's id under key_data and true under
     * key_data_2.
     */
    @Override
    public void onCircleDissolved() {
        if (dissolveDialog != null) {
            dissolveDialog.dismiss();
        }
        Intent intent = new Intent();
        intent.putExtra("key_data", circle.getId());
        intent.putExtra("key_data_2", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Always sets RESULT_OK. It closes the screen when the circle's own status is 99 and otherwise
     * reloads it.
     */
    @Override
    public void onCircleDeleted() {
        setResult(RESULT_OK);
        if (circle != null && circle.getStatus() == 99) {
            finish();
        } else {
            refresh(false);
        }
    }

    /**
     * Does nothing until a circle with a contact has loaded.
     */
    @OnClick(R.id.iv_dial)
    void clickDial() {
        if (circle == null || TextUtils.isEmpty(circle.getHostContact())) {
            return;
        }
        KeyboardUtils.dial(this, circle.getHostContact());
    }

    /**
     * Only a successful result for REQUEST_REFRESH reloads. Other request codes and cancelled
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_REFRESH) {
            refresh(false);
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Holds the two tab fragments. Fragments created by getItem and fragments restored by the
     * FragmentManager are both captured, so setCircle can always reach the live instances.
     */
    static class CircleDetailPagerAdapter extends FragmentPagerAdapter {
        private CircleDetailServiceFragment serviceFragment;
        private CircleDetailProtocolFragment protocolFragment;
        private Circle circle;

        public CircleDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 is the service tab and any other position is the protocol tab. Each fragment
         * is built once with the circle known at that moment, which is null if the pager builds
         * the page before the first load.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (serviceFragment == null) {
                    serviceFragment = CircleDetailServiceFragment.newInstance(circle);
                }
                return serviceFragment;
            } else {
                if (protocolFragment == null) {
                    protocolFragment = CircleDetailProtocolFragment.newInstance(circle);
                }
                return protocolFragment;
            }
        }

        /**
         * super.instantiateItem may hand back a fragment the FragmentManager already holds, for
         * example after recreation, without calling getItem. Storing the returned item keeps the
         * cached references pointing at the fragments actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                serviceFragment = (CircleDetailServiceFragment) item;
            } else {
                protocolFragment = (CircleDetailProtocolFragment) item;
            }
            return item;
        }

        /**
         * Stores the circle for fragments created later and pushes it to any that already exist.
         */
        public void setCircle(Circle circle) {
            this.circle = circle;
            if (serviceFragment != null) {
                serviceFragment.updateCircle(circle);
            }
            if (protocolFragment != null) {
                protocolFragment.updateCircle(circle);
            }
        }

        /**
         * Fixed at two tabs, matching the two branches of getItem and getPageTitle.
         */
        @Override
        public int getCount() {
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "服务视窗";
            } else {
                return "服务协议";
            }
        }
    }
}
