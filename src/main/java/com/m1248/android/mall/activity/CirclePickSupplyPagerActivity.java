/*
 * Lets the user pick one circle to supply, from either an area view or a national view chosen with
 * two toolbar labels. Each view is a tab strip over a ViewPager whose CircleTabAdapter holds three
 * CircleListFragment2 pages, built with that view's tab type (0 or 1) and the launch mode.
 * mCurrentTab is the shared switch. It decides which pager is visible and which adapter gets the
 * search keyword from the keyboard action or the search button. It also decides which current
 * page's selected circle enables submit and is handed to CircleSupplyActivity on submit.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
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
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.circle.CircleListFragment2;
import com.m1248.android.model.circle.Circle;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.HashMap;
import java.util.Iterator;

public class CirclePickSupplyPagerActivity extends MBaseActivity {
    private static final String KEY_MODE = "key_mode";
    /**
     * Launches the screen with a mode. init reads it back with -1 as the default, and clickSubmit
     * turns mode 2 into a boolean flag it passes on.
     */
    public static void start(Context context,int mode){
        Intent intent = new Intent(context,CirclePickSupplyPagerActivity.class);
        intent.putExtra(KEY_MODE,mode);
        context.startActivity(intent);
    }
    @BindView(R.id.tab_layout_left)
    SlidingTabLayout mTabLayoutLeft;
    @BindView(R.id.view_pager_left)
    ViewPager mViewPagerLeft;
    @BindView(R.id.tab_layout_right)
    SlidingTabLayout mTabLayoutRight;
    @BindView(R.id.view_pager_right)
    ViewPager mViewPagerRight;
    /**
     * These two labels live in the custom toolbar, not the bound layout, so they stay null until
     * initActionBar assigns them; updateTabVisibility dereferences both.
     */
    TextView mTvArea;
    TextView mTvNational;
    @BindView(R.id.et_input)
    EditText mEtInput;
    private CircleTabAdapter mLeftAdapter;
    private CircleTabAdapter mRightAdapter;
    @BindView(R.id.iv_clear_input)
    ImageView mIvClearInput;
    @BindView(R.id.btn_submit)
    TextView mTvSubmit;

    /**
     * Launch mode from the intent, -1 when absent. It is forwarded to both adapters and compared
     * with 2 on submit.
     */
    private int mMode;
    // 0: area tab (left pager), 1: national tab (right pager)
    private int mCurrentTab = 0;

    private TextWatcher mTextWatcher = new TextWatcher() {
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
            // The clear icon shows only while the field has text. Clearing the field through
            // clearInput fires this again and hides the icon.
            mIvClearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_circle_pick_supply_pager;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mTvArea = toolbar.findViewById(R.id.tv_area);
        mTvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickArea();
            }
        });
        mTvNational = toolbar.findViewById(R.id.tv_national);
        mTvNational.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNationalTab();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_pick_supply_pager;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the watcher so the EditText no longer calls back into this activity's views.
        mEtInput.removeTextChangedListener(mTextWatcher);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mMode = getIntent().getIntExtra(KEY_MODE,-1);
        // There are three pages, so a limit of 2 keeps the other two alive from any position. This
        // lets the adapter's map hold every page once visited, for keyword updates and submit
        // lookups.
        mViewPagerLeft.setOffscreenPageLimit(2);
        // Both adapters share the support FragmentManager and start with the field's current
        // trimmed text; tab type 0 marks the area pager and 1 the national pager.
        mLeftAdapter = new CircleTabAdapter(getSupportFragmentManager(), mEtInput.getText().toString().trim(), 0, mMode);
        mViewPagerLeft.setAdapter(mLeftAdapter);
        mTabLayoutLeft.setViewPager(mViewPagerLeft);

        mViewPagerRight.setOffscreenPageLimit(2);
        mRightAdapter = new CircleTabAdapter(getSupportFragmentManager(), mEtInput.getText().toString().trim(), 1, mMode);
        mViewPagerRight.setAdapter(mRightAdapter);
        mTabLayoutRight.setViewPager(mViewPagerRight);

        mIvClearInput.setOnClickListener(this::clearInput);
        mEtInput.addTextChangedListener(mTextWatcher);
        // With the search IME action, the keyboard's action key reaches onEditorAction as
        // IME_ACTION_SEARCH.
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(this::onEditorAction);
        // Applies the initial mCurrentTab of 0, showing the area pager and hiding the national
        // one.
        updateTabVisibility();
    }

    private void clearInput(View view) {
        mEtInput.getText().clear();
    }

    /**
     * Only the search action is consumed; returning false for other actions leaves them to the
     * EditText's default handling. The keyword goes to the visible view's adapter only, so the
     * hidden view keeps its earlier keyword.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = mEtInput.getText().toString().trim();
            KeyboardUtils.hideKeyboard(mEtInput);
            if (mCurrentTab == 0) {
                mLeftAdapter.updateKeyword(mCurrentTab, key);
            } else {
                mRightAdapter.updateKeyword(mCurrentTab, key);
            }
            return true;
        }
        return false;
    }
    @OnClick(R.id.tv_search)
    void clickSearch(){
        String key = mEtInput.getText().toString().trim();
        KeyboardUtils.hideKeyboard(mEtInput);
        if (mCurrentTab == 0) {
            mLeftAdapter.updateKeyword(mCurrentTab, key);
        } else {
            mRightAdapter.updateKeyword(mCurrentTab, key);
        }
    }
    void clickArea(){
        // Switching views re-evaluates submit, because each view's pages keep their own selection
        // and a circle chosen in the other view does not count.
        mCurrentTab = 0;
        updateTabVisibility();
        updateSubmitState();
    }
    void selectNationalTab(){
        mCurrentTab = 1;
        updateTabVisibility();
        updateSubmitState();
    }
    private void updateTabVisibility(){
        mTvArea.setSelected(mCurrentTab == 0);
        mTvNational.setSelected(mCurrentTab == 1);
        mTabLayoutLeft.setVisibility(mCurrentTab == 0 ? View.VISIBLE : View.GONE);
        mViewPagerLeft.setVisibility(mCurrentTab == 0 ? View.VISIBLE : View.GONE);
        // Uses != 0, so any non-zero tab value shows the national pager.
        mTabLayoutRight.setVisibility(mCurrentTab != 0 ? View.VISIBLE : View.GONE);
        mViewPagerRight.setVisibility(mCurrentTab != 0 ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    /**
     * Enables submit only when the visible pager's current page is in the adapter's map and has a
     * selected circle. A page the adapter has not yet created or instantiated gives null and
     * disables it.
     */
    public void updateSubmitState() {
        if (mCurrentTab == 0) {
            CircleListFragment2 list = mLeftAdapter.getFragmentAt(mViewPagerLeft.getCurrentItem());
            setSubmitEnabled(list!=null && list.getSelectedCircle()!=null);
        } else {
            CircleListFragment2 list = mRightAdapter.getFragmentAt(mViewPagerRight.getCurrentItem());
            setSubmitEnabled(list!=null && list.getSelectedCircle()!=null);
        }
    }
@OnClick(R.id.btn_submit)
    void clickSubmit(){
    // Reads the selection from the current page of the visible pager. The member id passed on is 0
    // when the circle has no current member, mode 2 becomes the boolean, and the trailing -1 is
    // passed as is.
    Circle selectedCircle = null;
    if(mCurrentTab == 0){
        CircleListFragment2 currentFragment = mLeftAdapter.getFragmentAt(mViewPagerLeft.getCurrentItem());
        selectedCircle = currentFragment.getSelectedCircle();
    }else{
        CircleListFragment2 currentFragment = mRightAdapter.getFragmentAt(mViewPagerRight.getCurrentItem());
        selectedCircle = currentFragment.getSelectedCircle();
    }
    if(selectedCircle!=null){
        CircleSupplyActivity.startDetailed(this, selectedCircle.isNationwided(), selectedCircle.getId(), selectedCircle.getCurrentMember()!=null?selectedCircle.getCurrentMember().getId():0, mMode == 2,-1);
    }else{
        // Reached when the current page has no selected circle.
        Application.showToast("请选择要供货的圈子~");
    }
}
    /**
     * Text colour is white in both states; only the enabled flag and the background switch between
     * the gray disabled look and the orange selector.
     */
    public void setSubmitEnabled(boolean enabled) {
        if (!enabled) {
            mTvSubmit.setEnabled(false);
            mTvSubmit.setTextColor(getResources().getColor(R.color.white));
            mTvSubmit.setBackgroundResource(R.color.btn_disable_gray_bg);
        }else {
            mTvSubmit.setEnabled(true);
            mTvSubmit.setTextColor(getResources().getColor(R.color.white));
            mTvSubmit.setBackgroundResource(R.drawable.btn_orange_selector);
        }
    }

    /**
     * Three fixed pages per view. The keyword and tab type are set at construction and later
     * through updateKeyword, and mFragments caches each page's fragment by position.
     */
    static class CircleTabAdapter extends FragmentPagerAdapter{
        private String mTitles[] = {"全部", "已供应", "未供应"};
        private int mTabType;
        private int mode;
        private String keyword;
        private HashMap<Integer, CircleListFragment2> mFragments = new HashMap<Integer, CircleListFragment2>();
        public CircleTabAdapter(FragmentManager fm,String keyword,int tabType,int mode) {
            super(fm);
            this.keyword = keyword;
            this.mTabType=tabType;
            this.mode = mode;
        }

        @Override
        public Fragment getItem(int position) {
            CircleListFragment2 f = mFragments.get(position);
            // Position maps to the action code given to the fragment: position 0 gives -1, 1 gives
            // 1, 2 gives 0.
            int action = -1;
            if (position == 1) {
                action = 1;
            } else if (position == 2) {
                action = 0;
            }
            // Reuses a cached fragment so the same position never gets a second list. A new
            // fragment takes the adapter's current keyword.
            if (f == null) {
                f = CircleListFragment2.newInstance(keyword,mTabType,action,mode,true);
                mFragments.put(position, f);
            }
            return f;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager can hand back an existing fragment here without calling getItem,
            // for example after recreation. The map is refreshed with the instance that is
            // actually attached.
            Object item = super.instantiateItem(container, position);
            mFragments.put(position, (CircleListFragment2) item);
            return item;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        /**
         * Stores the keyword for fragments created later and pushes it to every cached fragment.
         * Pages not yet in the map pick up the stored keyword in getItem.
         */
        public void updateKeyword(int tabType,String keyword) {
            this.mTabType = tabType;
            this.keyword = keyword;
            Iterator<Integer> iterator = mFragments.keySet().iterator();
            while (iterator.hasNext()) {
                CircleListFragment2 f = mFragments.get(iterator.next());
                f.updateKeyword(tabType,keyword);
            }
        }

        /**
         * Returns null for a position not yet in the map.
         */
        public CircleListFragment2 getFragmentAt(int index){
            return mFragments.get(index);
        }
    }
}
