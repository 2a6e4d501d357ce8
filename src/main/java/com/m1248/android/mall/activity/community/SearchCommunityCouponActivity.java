/*
 * Search screen for community coupons, with a keyword box in the toolbar and two tabs of
 * CouponListFragment results, one for products and one for shops. A keyword is submitted from the
 * keyboard's search action or from the tv_cancel button. It is trimmed and, if non-empty, passed
 * through search to SearchPagerAdapter, which gives it to the product tab as a keyword and to the
 * shop tab as a shop name. initActionBar wires the toolbar views and init creates the adapter, so
 * both must run before any search.
 */
package com.m1248.android.mall.activity.community;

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

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.EmptyFragment;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.community.CouponListFragment;
import com.midatia.common.kit.util.KeyboardUtils;

public class SearchCommunityCouponActivity extends MBaseActivity {
    /**
     * mTab and mViewPager are assigned by SearchCommunityCouponActivity_ViewBinding.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private EditText mEtInput;
    private ImageView mIvClearInput;
    private SearchPagerAdapter pagerAdapter;
    private TextView cancelButton;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchCommunityCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_community_search_coupon_pager;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_material_input;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mIvClearInput = (ImageView) toolbar.findViewById(R.id.iv_clear_input);
        // Clearing the text fires inputWatcher, which hides this icon again.
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtInput.getText().clear();
            }
        });
        mEtInput = (EditText) toolbar.findViewById(R.id.et_input);
        mEtInput.setHint("搜索商品名称或商家");
        // inputWatcher is set by a field initializer, so it already exists when it is added here.
        mEtInput.addTextChangedListener(inputWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v,
                                                  int actionId, KeyEvent event) {
                        // The search action is consumed even when the trimmed keyword is empty, so
                        // an empty submit neither searches nor hides the keyboard; other actions
                        // return false for default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            String keyword = mEtInput.getText().toString().trim();
                            if (!TextUtils.isEmpty(keyword)) {
                                search(keyword);
                                KeyboardUtils.hideSoftInput(mEtInput);
                            }
                            return true;
                        }
                        return false;
                    }
                });

        cancelButton = (TextView) toolbar.findViewById(R.id.tv_cancel);
        // Submits the same way as the keyboard action; an empty keyword shows a toast and
        // refocuses the input instead of searching.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = mEtInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Application.showToast("请输入您想要搜索商品名称或商家~");
                    mEtInput.requestFocus();
                } else {
                    search(keyword);
                    KeyboardUtils.hideSoftInput(mEtInput);
                }
            }
        });
    }

    /**
     * Keeps the clear icon in step with the input.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button label and IME action are set to search whether or not text is present;
            // only the clear icon's visibility depends on the text.
            if (TextUtils.isEmpty(s)) {
                cancelButton.setText("搜索");
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else {
                cancelButton.setText("搜索");
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }
            mIvClearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void search(String keyword) {
        pagerAdapter.search(keyword);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Uses the support fragment manager so the adapter can save and restore the two tab
        // fragments.
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Tab labels come from the adapter's getPageTitle.
        mTab.setupWithViewPager(mViewPager);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * 商品/商家搜索结果分页适配器
     */
    static class SearchPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * References to the live tab fragments, refreshed by getItem and instantiateItem; each is
         * null until the pager has created that tab.
         */
        private CouponListFragment productFragment;
        private CouponListFragment shopFragment;
        /**
         * The latest submitted keyword for each tab, used when getItem builds a tab that does not
         * exist yet.
         */
        private String productKeyword;
        private String shopKeyword;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Tab 0 searches by keyword and tab 1 by shop name. A fragment already held is
            // returned again; otherwise a new one is built from the stored keyword. For example,
            // after searching tea before the shop tab exists, that tab is built with an empty
            // keyword and tea as the shop name.
            if (position == 0) {
                if (productFragment == null) {
                    productFragment = CouponListFragment.newInstance(productKeyword, "");
                }
                return productFragment;
            } else if (position == 1) {
                if (shopFragment == null) {
                    shopFragment = CouponListFragment.newInstance("", shopKeyword);
                }
                return shopFragment;
            }
            return new EmptyFragment();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a fragment restored from saved state without calling
            // getItem; storing it here lets later searches reach the fragment on screen. The cast
            // requires both tabs to be CouponListFragment.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                productFragment = (CouponListFragment) item;
            } else if (position == 1) {
                shopFragment = (CouponListFragment) item;
            }
            return item;
        }


        @Override
        public int getCount() {
            // Fixed at two tabs, matching the positions handled in getItem and getPageTitle.
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "商品";
            } else if (position == 1) {
                return "商家";
            }
            return super.getPageTitle(position);
        }

        /**
         * Fragments the pager has already created receive the keyword now; a tab not yet created
         * gets it when the pager creates it.
         */
        public void search(String keyword) {
            // Stored for tabs not yet created; the same text serves as product keyword and shop
            // name.
            productKeyword = keyword;
            shopKeyword = keyword;
            if (productFragment != null) {
                productFragment.setKeyword(keyword);
            }
            if (shopFragment != null) {
                shopFragment.setShopName(keyword);
            }
        }
    }
}
