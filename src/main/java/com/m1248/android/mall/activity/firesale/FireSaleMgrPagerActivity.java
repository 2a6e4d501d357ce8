/*
 * Fire-sale management screen with three tabs of FireSaleListFragment (status 0, 1, 2) and a
 * search box shared by all tabs. Each keystroke pushes the text to every fragment; the keyboard
 * search action sets the trimmed keyword and hides the keyboard. Selecting a tab runs that
 * fragment's search with the current keyword. Adding goes through a pick step (REQUEST_PICK), then
 * the price screen (REQUEST_ADD), whose OK result refreshes every tab. The toolbar's right icon
 * opens the batch manager.
 */
package com.m1248.android.mall.activity.firesale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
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

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.firesale.FireSaleListFragment;
import com.midatia.common.kit.util.KeyboardUtils;

public class FireSaleMgrPagerActivity extends MBaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_clear_input)
    ImageView mIvClearInput;
    @BindView(R.id.root)
    View root;
    /**
     * Request code for the price screen; its OK result refreshes all tabs.
     */
    private static final int REQUEST_ADD = 1;
    /**
     * Request code for the goods picker that starts the add flow.
     */
    private static final int REQUEST_PICK = 2;

    private TextWatcher keywordWatcher = new TextWatcher() {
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
            // The clear icon is shown only while the box has text.
            mIvClearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            // Runs on every change, including a clear: an empty box sets the keyword to an empty
            // string, not null. Needs pagerAdapter, which init creates before attaching this
            // watcher.
            pagerAdapter.setKeyword(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @BindView(R.id.et_input)
    EditText mEtInput;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listeners that reference this activity.
        mEtInput.removeTextChangedListener(keywordWatcher);
        mViewPager.removeOnPageChangeListener(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FireSaleMgrPagerActivity.class));
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        ImageView ivRight = (ImageView) toolbar.findViewById(R.id.iv_right);
        ivRight.setImageResource(R.mipmap.ic_toolbar_more_black);
        // The right icon is found in the custom toolbar layout from getActionBarCustomView, so
        // that layout must contain R.id.iv_right.
        ivRight.setOnClickListener(this::openBatchManager);
    }

    private void openBatchManager(View v) {
        FireSaleBatchMgrActivity.start(this);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_icon;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商圈拼购");
        mViewPager.addOnPageChangeListener(this);
        // The adapter must exist before the text watcher is added, because the watcher calls
        // pagerAdapter.setKeyword.
        pagerAdapter = new FireSaleMgrPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The true argument makes the tab layout follow adapter changes.
        mTabLayout.setupWithViewPager(mViewPager, true);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which hides this icon and resets the
                // keyword to an empty string.
                mEtInput.getText().clear();
            }
        });
        mEtInput.addTextChangedListener(keywordWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for the search action even when nothing is done. Example: input "
                // " trims to "", so the keyword is unchanged and the keyboard stays open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mEtInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        pagerAdapter.setKeyword(keyword);
                        KeyboardUtils.hideKeyboard(mEtInput);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick(R.id.tv_add)
    void clickAdd() {
        // Starts with the picker; onActivityResult chains the pick to the price screen.
        ActivityNavigator.openAddFireSale(this, REQUEST_PICK);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_firesale_mgr_pager;
    }

    public View getRootView() {
        // Returns the view bound to R.id.root, so other code can reach the screen's root.
        return root;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each tab switch searches again with the current keyword, which may still be null if
        // nothing was typed.
        pagerAdapter.selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * getItem always returns one of the same three prebuilt fragments. instantiateItem records the
     * fragment the pager actually shows, so setKeyword, selectPage and refreshAll reach it.
     */
    static class FireSaleMgrPagerAdapter extends FragmentStatePagerAdapter {

        public FireSaleMgrPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The order of titles matches the status passed to each fragment: 0, 1 and 2.
         */
        private String[] titles = {"已发布", "已拼成", "未拼成"};
        private String keyword;
        /**
         * keyword is still null when this initializer runs, so every fragment is built without a
         * keyword.
         */
        private FireSaleListFragment[] fragments = {FireSaleListFragment.newInstance(keyword, 0),
                FireSaleListFragment.newInstance(keyword, 1),
                FireSaleListFragment.newInstance(keyword, 2)};

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FireSaleListFragment fragment = (FireSaleListFragment) super.instantiateItem(container, position);
            // A different fragment here means the pager returned an existing one instead of the
            // prebuilt instance, so it gets the current keyword if one is set.
            if (fragment != fragments[position] && keyword != null) {
                fragment.setKeyword(keyword);
            }
            // Recording the returned fragment keeps setKeyword, selectPage and refreshAll aimed at
            // the fragments actually on screen.
            fragments[position] = fragment;
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
            // Pushes the keyword to all three fragments, not only the visible one, so switching
            // tabs shows results for the same text.
            for (FireSaleListFragment fragment : fragments) {
                fragment.setKeyword(keyword);
            }
        }

        public void selectPage(int position) {
            fragments[position].search(keyword);
        }

        public void refreshAll() {
            for (FireSaleListFragment fragment : fragments) {
                fragment.refresh();
            }
        }

    }

    /**
     * Assigned in init; the text watcher, page listener and onActivityResult all dereference it.
     */
    private FireSaleMgrPagerAdapter pagerAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK from the price screen refreshes all tabs and passes RESULT_OK on to this screen's
        // caller. An OK from the picker opens the price screen for the first picked id, and its
        // result comes back here under REQUEST_ADD.
        if (resultCode==RESULT_OK&&requestCode==REQUEST_ADD) {
            pagerAdapter.refreshAll();
            setResult(RESULT_OK);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PICK) {
            // The picked goods item gets its fire sale set on the price screen.
            FireSaleSetPriceActivity.startFromActivity(this, data.getLongArrayExtra("key_data")[0], false, REQUEST_ADD);
        }
    }
}
