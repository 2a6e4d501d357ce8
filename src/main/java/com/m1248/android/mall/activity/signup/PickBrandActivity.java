/*
 * Lets the user pick brands. Two tabbed BrandListFragment pages list brands filtered by a keyword
 * typed into the search field, and the chosen brands appear as removable chips in a flexbox row
 * above them. The selection starts from the BRANDS_KEY intent extra. Brand clicks, chip deletes
 * and brands returned from AddBrandActivity change it, and submit sends it back under "key_data".
 * The fragments ask this activity through BrandSelectListener whether a brand is selected, and the
 * pager adapter caches its fragments so that keyword changes, added brands and selection refreshes
 * reach each cached page.
 */
package com.m1248.android.mall.activity.signup;

import android.app.Activity;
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
import com.google.android.flexbox.FlexboxLayout;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.BrandListAdapter;
import com.m1248.android.mall.activity.CircleOfMinePagerActivity;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.BrandListFragment;
import com.m1248.android.mall.model.Brand;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PickBrandActivity extends MBaseActivity implements BrandListAdapter.BrandSelectListener {

    public static void startCircleOfMinePager(Context context) {
        context.startActivity(new Intent(context, CircleOfMinePagerActivity.class));
    }

    private BrandPagerAdapter pagerAdapter;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Current selection. onBrandClick and isBrandSelected match entries by getId, while chip
     * deletion removes the exact object shown in the chip.
     */
    private ArrayList<Brand> selectedBrands;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.iv_clear_input)
    ImageView mIvClearInput;
    @BindView(R.id.container)
    FlexboxLayout mFblContainer;
    @BindView(R.id.btn_submit)
    TextView mTvSubmit;
    /**
     * Extra that holds the initially selected brands as a parcelable ArrayList; the result is
     * returned under "key_data" instead.
     */
    public static final String BRANDS_KEY = "key_brands";
    /**
     * Shows the clear icon only while the field has text, and resets the IME action to search on
     * every change. It is kept as a field so onDestroy can remove the same instance that init
     * added.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            mIvClearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Request code for AddBrandActivity; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEtInput.removeTextChangedListener(inputWatcher);
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        // The added brand comes back through onActivityResult with REQUEST_CODE.
        AddBrandActivity.start(this, REQUEST_CODE);
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        Intent toApplyIntent = new Intent();
        // If the list is still null, an empty list is sent, so the result always carries a
        // "key_data" extra, possibly an empty one.
        if (selectedBrands == null) {
            selectedBrands = new ArrayList<>();
        }
        toApplyIntent.putExtra("key_data", selectedBrands);
        setResult(Activity.RESULT_OK, toApplyIntent);
        finish();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setActionBarTitle("主营品牌");
        setActionBarRight("添加");

        // A missing extra yields null, which is replaced by an empty list so that later add and
        // remove calls have a list to work on.
        selectedBrands = getIntent().getParcelableArrayListExtra(BRANDS_KEY);
        if (selectedBrands == null) {
            selectedBrands = new ArrayList<>();
        }
        // The field's trimmed text at this point becomes the starting filter for both pages.
        pagerAdapter = new BrandPagerAdapter(getSupportFragmentManager(), mEtInput.getText().toString().trim());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtInput.getText().clear();
            }
        });
        mEtInput.addTextChangedListener(inputWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query. For example, "  abc " is sent to each
                // cached page as "abc". Other actions return false so the framework handles them
                // as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String  keyword = mEtInput.getText().toString().trim();
                    KeyboardUtils.hideKeyboard(mEtInput);
                    pagerAdapter.updateKeyword(keyword);
                    return true;
                }
                return false;
            }
        });
        // Draws chips for any preselected brands and enables the submit button.
        refreshSelectedBrands();
    }

    /**
     * Serves two pages. Page 0 is built with argument 10 and page 1 with 20, and each page's
     * fragment is remembered so the activity can push changes into it.
     */
    static class BrandPagerAdapter extends FragmentPagerAdapter {

        private String[] titles = {"国内", "国际"};
        /**
         * Maps page index to fragment. Entries come from getItem and also from instantiateItem,
         * which can return a fragment the FragmentManager restored without calling getItem. This
         * way updateKeyword, notifyBrandAdded and refreshFragments reach the live instances.
         */
        private HashMap<Integer, BrandListFragment> fragmentCache = new HashMap<>();
        /**
         * Keyword used for fragments created later; updateKeyword changes it so that new pages
         * start with the current filter.
         */
        private String keyword;

        public BrandPagerAdapter(FragmentManager fm, String keyword) {
            super(fm);
            this.keyword = keyword;
        }

        @Override
        public Fragment getItem(int position) {
            BrandListFragment brandListFragment = fragmentCache.get(position);
            if (brandListFragment == null) {
                // Position 0 gets 10 and any other position gets 20. The current keyword field is
                // used, not necessarily the one passed to the constructor.
                brandListFragment = BrandListFragment.newInstance(position == 0 ? 10 : 20, keyword);
                fragmentCache.put(position, brandListFragment);
            }
            return brandListFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may hand back an existing fragment instead of the one getItem built, so the
            // cache is overwritten here to point at the instance actually shown.
            BrandListFragment brandListFragment = (BrandListFragment) super.instantiateItem(container, position);
            fragmentCache.put(position, brandListFragment);
            return brandListFragment;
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

        /**
         * Saves the keyword for pages created later and pushes it to every cached fragment now.
         */
        public void updateKeyword(String keyword) {
            this.keyword = keyword;
            Iterator<Integer> iterator = fragmentCache.keySet().iterator();
            while(iterator.hasNext()) {
                Integer position = iterator.next();
                BrandListFragment brandListFragment = fragmentCache.get(position);
                brandListFragment.setKeyword(keyword);
            }
        }

        /**
         * Every cached page receives the brand, whichever tab it belongs under.
         */
        public void notifyBrandAdded(Brand brand) {
            Iterator<Integer> iterator = fragmentCache.keySet().iterator();
            while(iterator.hasNext()) {
                Integer position = iterator.next();
                BrandListFragment brandListFragment = fragmentCache.get(position);
                brandListFragment.addBrand(brand);
            }
        }

        /**
         * Used after a chip delete changes the selection outside the fragments, so each cached
         * page can redraw its selected state.
         */
        public void refreshFragments() {
            Iterator<Integer> iterator = fragmentCache.keySet().iterator();
            while(iterator.hasNext()) {
                Integer position = iterator.next();
                BrandListFragment brandListFragment = fragmentCache.get(position);
                brandListFragment.refreshSelection();
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pick_brand;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @OnClick(R.id.tv_search)
    void clickSearch() {
        // Follows the same path as the keyboard search action: trimmed text, keyboard hidden,
        // keyword pushed to the pages.
        String keyword = mEtInput.getText().toString().trim();
        KeyboardUtils.hideKeyboard(mEtInput);
        pagerAdapter.updateKeyword(keyword);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE with a non-null brand is used. The brand is
        // appended to the selection, the chips are redrawn, and each cached page gets the brand.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                Brand brand = data.getParcelableExtra("key_data");
                if (brand != null) {
                    selectedBrands.add(brand);
                    refreshSelectedBrands();
                    pagerAdapter.notifyBrandAdded(brand);
                }
            }
        }
    }

    /**
     * Rebuilds the chip row from scratch, with one item_selected_brand view per selected brand in
     * list order and its delete icon shown. A delete removes only that chip and that brand and
     * then refreshes the pages without rebuilding the row. Submit is enabled with the orange
     * background even when the list is empty.
     */
    private void refreshSelectedBrands() {
        mFblContainer.removeAllViews();
        for (final Brand selectedBrand : selectedBrands) {
            final View brandView = inflateView(R.layout.item_selected_brand);
            TextView mTvName = (TextView) brandView.findViewById(R.id.tv_name);
            final View mIvDelete = brandView.findViewById(R.id.iv_delete);
            mIvDelete.setVisibility(View.VISIBLE);
            mTvName.setText(selectedBrand.getCnName());
            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedBrands.remove(selectedBrand);
                    mFblContainer.removeView(brandView);
                    pagerAdapter.refreshFragments();
                }
            });
            mFblContainer.addView(brandView);
        }
        mTvSubmit.setEnabled(true);
        mTvSubmit.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    /**
     * Compares getId values, so a different object with the same id counts as selected. A null
     * list means nothing is selected.
     */
    @Override
    public boolean isBrandSelected(Brand brand) {
        if (selectedBrands != null) {
            for (Brand brand1:selectedBrands) {
                if (brand1.getId() == brand.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Toggles by id. If an entry with the same id exists, it is removed and the method returns
     * right after redrawing, so the list is not changed again during iteration. Otherwise the
     * clicked brand is appended. Example: with [id 3], clicking id 3 gives [], and clicking id 5
     * then gives [id 5].
     */
    @Override
    public void onBrandClick(Brand brand) {
        if (selectedBrands != null) {
            for (Brand brand1:selectedBrands) {
                if (brand1.getId() == brand.getId()) {
                    selectedBrands.remove(brand1);
                    refreshSelectedBrands();
                    return;
                }
            }
            selectedBrands.add(brand);
        }
        refreshSelectedBrands();
    }
}
