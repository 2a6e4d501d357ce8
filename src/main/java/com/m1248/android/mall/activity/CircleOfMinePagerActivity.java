/*
 * Shows the user's circles in three tabs (all, supplied, not supplied), each a
 * CircleListFragment2. All three tabs share one filter made of a region type and a search keyword.
 * The area and national toolbar buttons set selectedType to 0 or 1. A keyboard search, a tap on
 * the search button and every type change each push the current type and trimmed text through
 * CirclePagerAdapter.updateFilter to each cached fragment. The adapter also keeps the latest
 * filter, so a page created later starts with it.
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
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.circle.CircleListFragment2;

import com.midatia.common.kit.util.KeyboardUtils;

import java.util.HashMap;

public class CircleOfMinePagerActivity extends MBaseActivity {

    private CirclePagerAdapter pagerAdapter;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    /**
     * These two views are looked up from the custom toolbar in initActionBar rather than bound.
     * updateSelection marks whichever one is chosen as selected.
     */
    TextView mTvArea;
    TextView nationalView;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.et_input)
    EditText mEtInput;

    @BindView(R.id.iv_clear_input)
    ImageView mIvClearInput;

    /**
     * 0 selects area and 1 selects national. This value is handed to the fragments as their type.
     */
    private int selectedType = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, CircleOfMinePagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mTvArea = (TextView) toolbar.findViewById(R.id.tv_area);
        mTvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickArea();
            }
        });
        nationalView = (TextView) toolbar.findViewById(R.id.tv_national);
        nationalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNational();
            }
        });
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
            mIvClearInput.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the watcher that was added in init.
        mEtInput.removeTextChangedListener(textWatcher);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter starts with the current text and type. updateSelection at the end of init
        // reads pagerAdapter, so this line must run before that call.
        pagerAdapter = new CirclePagerAdapter(getSupportFragmentManager(), mEtInput.getText().toString().trim(), selectedType);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field only hides the icon through textWatcher. The fragments keep
                // their old keyword until the next search.
                mEtInput.getText().clear();
            }
        });
        mEtInput.addTextChangedListener(textWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mEtInput.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(mEtInput);
                    // Sends the current type along with the new keyword, so a search keeps the
                    // area or national choice.
                    pagerAdapter.updateFilter(selectedType, keyword);
                    return true;
                }
                return false;
            }
        });
        // Selects the area button and sends the starting filter to whatever fragments are already
        // cached.
        updateSelection();
    }

    @OnClick(R.id.tv_search)
    void clickSearch() {
        String keyword = mEtInput.getText().toString().trim();
        KeyboardUtils.hideSoftInput(mEtInput);
        pagerAdapter.updateFilter(selectedType, keyword);
    }

    void clickArea() {
        selectedType = 0;
        updateSelection();
    }

    void selectNational() {
        selectedType = 1;
        updateSelection();
    }

    private void updateSelection() {
        // For type 0 or 1, exactly one of the two buttons ends up selected.
        mTvArea.setSelected(selectedType == 0);
        nationalView.setSelected(selectedType == 1);
        pagerAdapter.updateFilter(selectedType, mEtInput.getText().toString().trim());
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_circle_of_mine_pager;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_of_mine_pager;
    }

    static class CirclePagerAdapter extends FragmentPagerAdapter {
        /**
         * The order of these titles fixes the page indices that getItem maps to supplier types.
         */
        private String[] titles = {"全部", "已供应", "未供应"};
        /**
         * Holds the live fragments by page index. It is filled by getItem and instantiateItem, and
         * updateFilter reaches only the fragments stored here.
         */
        private HashMap<Integer, CircleListFragment2> fragments = new HashMap<>();
        private int type;
        private String keyword;

        public CirclePagerAdapter(FragmentManager fm, String keyword, int type) {
            super(fm);
            this.keyword = keyword;
            this.type = type;
        }

        @Override
        public Fragment getItem(int i) {
            CircleListFragment2 fragment = fragments.get(i);
            // Maps the page index to a supplier type: page 0 gives -1, page 1 gives 1, and page 2
            // gives 0.
            int supplierType = -1;
            if (i == 1) supplierType = 1;
            if (i == 2) supplierType = 0;
            // A new fragment takes the adapter's latest type and keyword, so a page built after a
            // search starts already filtered.
            if (fragment == null) {
                fragment = CircleListFragment2.newInstance(keyword, type, supplierType, -1,
                        false);
                fragments.put(i, fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can hand back a fragment the FragmentManager already holds
            // without calling getItem. Storing whatever it returns keeps updateFilter pointed at
            // the live instance.
            Object item = super.instantiateItem(container, position);
            fragments.put(position, (CircleListFragment2) item);
            return item;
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

        public void updateFilter(int type, String keyword) {
            // The filter is stored so that pages created later by getItem receive it.
            this.type = type;
            this.keyword = keyword;
            for (int t : fragments.keySet()) {
                CircleListFragment2 fragment = fragments.get(t);
                fragment.updateFilter(type, keyword);
            }
        }
    }
}
