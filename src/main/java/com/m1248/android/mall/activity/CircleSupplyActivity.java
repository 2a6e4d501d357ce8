/*
 * Supplier screen for one circle. It lists supplied goods on four tabs and filters them by a
 * search keyword and by a mode: distribution (0) or wholesale (TYPE_WHOLESALE). It also shows the
 * member's order money totals for each mode. start and startDetailed put the community id, member
 * id and flags into intent extras, and init reads them, wires the search box, builds
 * SupplyPagerAdapter and applies the starting mode. Keyword and mode changes go to every page
 * fragment through the adapter, and selecting a tab or page pushes them again to that page.
 * requestData asks the SupplyPresenter for the member detail, which comes back through showDetail
 * to fill the fee labels.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.CircleBatchSupplyDialog;
import com.m1248.android.mall.api.result.GetCircleMemberDetailResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.circle.SupplyPresenter;
import com.m1248.android.mall.mvp.circle.SupplyPresenterImpl;
import com.m1248.android.mall.mvp.circle.SupplyView;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.fragment.circle.CircleSupplyFragment;
import com.midatia.common.kit.util.KeyboardUtils;

/**
 * 供货商：圈子供货
 *
 */
public class CircleSupplyActivity extends MBaseActivity implements ViewPager.OnPageChangeListener,
        OnTabSelectListener, SupplyView {
    /**
     * Extra keys shared by startDetailed, which writes them, and init, which reads them; the two
     * must stay in step.
     */
    private static final String CID_EXTRA = "key_cid";
    private static final String MID_EXTRA = "key_mid";
    private static final String NATIONWIDED_EXTRA = "key_nationwided";
    private static final String WHOLESALE_EXTRA = "key_wholesale";

    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.iv_clear_input)
    ImageView mIvClearInput;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.tv_distribute)
    TextView mTvDistribute;
    @BindView(R.id.tv_batch_supply_fee)
    TextView mTvBatchSupplyFee;
    @BindView(R.id.tv_distribute_fee)
    TextView mTvDistributeFee;
    @BindView(R.id.root)
    View root;
    /**
     * Set from the intent in init; -1 when the extra is absent, and passed to the adapter, the
     * presenter and the started screens unchanged.
     */
    private int communityId;
    private int memberId;
    private boolean wholesale;
    private boolean nationwided;
    /**
     * Created in init and used by the search listeners, the tab and page listeners and setType.
     */
    private SupplyPagerAdapter pagerAdapter;

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // Delegates to createPresenterImpl so the presenter is a SupplyPresenter, which is the
        // type requestData casts it back to.
        return createPresenterImpl();
    }

    /**
     * Always opens in distribution mode, because wholesale is passed as false. Note that the
     * arguments are in a different order from startDetailed, which takes the nationwide flag
     * before the ids.
     */
    public static void start(Activity activity, int communityId, int memberId, boolean nationwide, int requestCode) {
        startDetailed(activity, nationwide, communityId, memberId, false, requestCode);
    }

    public static void startDetailed(Activity activity, boolean nationwided, int cid, int mid, boolean wholesale, int requestCode) {
        Intent i = new Intent(activity, CircleSupplyActivity.class);
        i.putExtra(CID_EXTRA, cid);
        i.putExtra(MID_EXTRA, mid);
        i.putExtra(NATIONWIDED_EXTRA, nationwided);
        i.putExtra(WHOLESALE_EXTRA, wholesale);
        // Started for a result, so the calling activity gets requestCode back in onActivityResult
        // when this screen closes.
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected boolean isNeedLightStatusBar() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_circle_supply;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // The more icon opens a batch-supply dialog positioned against root next to the icon.
        // Choosing batch supply opens the goods picker with TYPE_BATCH and request code 1;
        // TYPE_BATCH has the same value as TYPE_WHOLESALE.
        final View moreView = toolbar.findViewById(R.id.iv_more);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CircleBatchSupplyDialog(CircleSupplyActivity.this, new CircleBatchSupplyDialog.OnBatchSupplyListener() {
                    @Override
                    public void onBatchSupply() {
                        CirclePickSupplyGoodsActivity.start(CircleSupplyActivity.this, nationwided, communityId, TYPE_BATCH, 1);
                    }
                }).showNearView(root, moreView);
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_supply;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the text watcher and page listener that init registered, so they stop calling
        // into this activity.
        mEtInput.removeTextChangedListener(textWatcher);
        mViewPager.removeOnPageChangeListener(this);
    }

    @NonNull
    public SupplyPresenter createPresenterImpl() {
        return new SupplyPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("供货");
        communityId = getIntent().getIntExtra(CID_EXTRA, -1);
        memberId = getIntent().getIntExtra(MID_EXTRA, -1);
        wholesale = getIntent().getBooleanExtra(WHOLESALE_EXTRA, false);
        nationwided = getIntent().getBooleanExtra(NATIONWIDED_EXTRA, false);

        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtInput.getText().clear();
            }
        });
        mEtInput.addTextChangedListener(textWatcher);
        // The IME action is set to search so that the keyboard's action key reaches the
        // editor-action listener below.
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On search, blank input is consumed (returns true) but changes nothing. Non-blank
                // input is trimmed, pushed to all pages, and the keyboard is hidden. The text
                // watcher has already pushed the untrimmed text on each edit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mEtInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        pagerAdapter.setKeyword(keyword);
                        KeyboardUtils.hideSoftInput(mEtInput);
                    }
                    return true;
                }
                return false;
            }
        });

        // The adapter starts with type 0, and setType below applies the real mode. Because mType
        // starts at -1, even setType(0) counts as a change, so the label colours and fragment
        // types are always set on the first call.
        pagerAdapter = new SupplyPagerAdapter(getSupportFragmentManager(), communityId, 0, nationwided);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(this);
        mViewPager.addOnPageChangeListener(this);
        pagerAdapter.notifyDataSetChanged();
        setType(wholesale ? TYPE_WHOLESALE : 0);
        refresh(true);
    }

    /**
     * Does nothing when type equals mType. Otherwise it colours the chosen label main_orange and
     * the other text_dark, sends the type to every page fragment, and goes back to the first tab.
     * Example: clickBatch while in distribution changes mType from 0 to 1, tv_batch turns orange,
     * all four fragments get setType(1), and the pager moves to page 0.
     */
    private void setType(int type) {
        if (mType != type) {
            this.mType = type;
            if (type == 0) {
                mTvBatch.setTextColor(getResources().getColor(R.color.text_dark));
                mTvDistribute.setTextColor(getResources().getColor(R.color.main_orange));
            } else {
                mTvBatch.setTextColor(getResources().getColor(R.color.main_orange));
                mTvDistribute.setTextColor(getResources().getColor(R.color.text_dark));
            }
            pagerAdapter.setFragmentType(type);
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void requestData(int requestWhat, boolean isFirstRequest, boolean needCache) {
        super.requestData(requestWhat, isFirstRequest, needCache);
        ((SupplyPresenter) presenter).requestMemberDetail(communityId, memberId);
    }

    @OnClick(R.id.tv_distribute)
    void clickDistribute() {
        setType(0);
    }

    @OnClick(R.id.tv_batch)
    void clickBatch() {
        setType(TYPE_WHOLESALE);
    }

    @OnClick(R.id.btn_add)
    void clickAdd() {
        // Opens the goods picker in the current mode, so new goods follow whichever of
        // distribution or wholesale is selected; request code 1.
        CirclePickSupplyGoodsActivity.start(this, nationwided, communityId, mType, 1);
    }

    @OnClick(R.id.ly_data)
    void clickData() {
        CircleDataDetailActivity.start(this, communityId, memberId);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else {
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }
            // The clear icon shows only while there is text. Every edit, clearing included, sends
            // the raw text to all page fragments, so emptying the box resets the filter to an
            // empty keyword.
            mIvClearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            pagerAdapter.setKeyword(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe or a tab tap re-applies the adapter's stored type and keyword to the selected
        // page. This also updates a fragment that instantiateItem placed into the array.
        pagerAdapter.refreshFragment(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int position) {
        pagerAdapter.refreshFragment(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void showDetail(GetCircleMemberDetailResult getCircleMemberDetailResult) {
        // The labels update only when both the community and its current member are present;
        // otherwise they keep their previous text. The distribute label shows the supply order
        // total and the batch label the wholesale order total, both through formatPlainPrice.
        if(getCircleMemberDetailResult.getCommunity()!=null&&getCircleMemberDetailResult.getCommunity().getCurrentMember()!=null){
            mTvDistributeFee.setText(MoneyFormatter.formatPlainPrice(getCircleMemberDetailResult.getCommunity().getCurrentMember().getSupplyOrderMoneyCount()));
            mTvBatchSupplyFee.setText(MoneyFormatter.formatPlainPrice(getCircleMemberDetailResult.getCommunity().getCurrentMember().getSupplyWholesaleOrderMoneyCount()));
        }
    }

    public View getRoot() {
        return root;
    }

    /**
     * -1 until the first setType, which makes that first call always apply.
     */
    private int mType = -1;
    private static final int TYPE_WHOLESALE = 1;
    private static final int TYPE_BATCH = 1;

    /**
     * Returns -1 before init has set a mode.
     */
    public int getType() {
        return mType;
    }

    public String getKeyword() {
        // Returns the trimmed search text, or null once mEtInput has been cleared.
        if (mEtInput != null) return mEtInput.getText().toString().trim();
        return null;
    }

    /**
     * Four fixed pages, each a CircleSupplyFragment with the same nationwide flag, type and
     * community but its own pair of integer arguments. The adapter remembers the last type and
     * keyword so that refreshFragment can bring a selected page up to date.
     */
    static class SupplyPagerAdapter extends FragmentPagerAdapter {
        private String[] pageTitles = {"待审核", "出售中", "停止供应", "审核失败"};
        private CircleSupplyFragment[] fragments;
        private int type;
        private String keyword;
        private final int communityId;

        public SupplyPagerAdapter(FragmentManager fm, int communityId, int type, boolean nationwided) {
            super(fm);
            this.communityId = communityId;
            this.type = type;
            // keyword is still null here, so every fragment starts with a null keyword, and the
            // keyword only reaches them later through setKeyword.
            fragments = new CircleSupplyFragment[]{
                    CircleSupplyFragment.newInstance(keyword, nationwided, type, 10, 0, communityId),
                    CircleSupplyFragment.newInstance(keyword, nationwided, type, 20, 10, communityId),
                    CircleSupplyFragment.newInstance(keyword, nationwided, type, 0, 99, communityId),
                    CircleSupplyFragment.newInstance(keyword, nationwided, type, 30, 0, communityId)
            };
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager may hand back a restored fragment instead of calling getItem.
            // Storing it in the array keeps setFragmentType, setKeyword and refreshFragment aimed
            // at the fragment actually shown rather than the one built in the constructor.
            Object item = super.instantiateItem(container, position);
            fragments[position] = (CircleSupplyFragment) item;
            return item;
        }

        @Override
        public int getCount() {
            // The page count comes from the titles array, so the titles and fragments arrays must
            // have the same length (four).
            return pageTitles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        /**
         * Stores the type for later refreshFragment calls and applies it to all four fragments at
         * once.
         */
        public void setFragmentType(int type) {
            this.type = type;
            for (CircleSupplyFragment fragment : fragments) {
                fragment.setType(type);
            }
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
            for (CircleSupplyFragment fragment : fragments) {
                fragment.setKeyword(keyword);
            }
        }

        public void refreshFragment(int position) {
            fragments[position].setType(type);
            fragments[position].setKeyword(keyword);
        }
    }
}
