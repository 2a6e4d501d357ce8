/*
 * Lets the user pick a province, a city and one or more districts, then returns them to the
 * caller. Area data comes from AreaManager, and loadAreas shows the list, an error or an empty
 * state. The list adapter holds the current level (0 province, 1 city, 2 district) and the
 * selections. Each item click goes one level deeper and rebuilds the tab strip, whose titles show
 * the path picked so far. Choosing an earlier tab goes back to that level. At level 2 the
 * presenter loads district ids for the chosen city, and onDistrictsLoaded passes them to the
 * adapter.
 */
package com.m1248.android.mall.activity.signup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.PickAreaListAdapter;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.base.EmptyFragment;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.signup.PickAreasPresenter;
import com.m1248.android.mall.mvp.signup.PickAreasPresenterImpl;
import com.m1248.android.mall.mvp.signup.PickAreasView;
import com.m1248.android.model.address.Address;

import java.util.ArrayList;
import java.util.List;

public class PickAreasActivity extends MBaseActivity implements ViewPager.OnPageChangeListener, AdapterView
        .OnItemClickListener, OnTabSelectListener, AreaManager.AreaCallback, PickAreasView {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.lv_areas)
    ListView mLvAreas;


    private List<Address> areaList;
    private PickAreaListAdapter adapter;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Started from a fragment, so the result returns to that fragment's onActivityResult.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PickAreasActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pick_areas;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("选择区域");
        setActionBarRight("完成");
        mLvAreas.setDividerHeight(1);
        showLoading();
        // onAreasLoaded and onLoadFailed both re-run loadAreas, so the screen updates however the
        // load ends. If areas are already available, the loadAreas call below shows them at once.
        AreaManager.registerCallback(this);
        AreaManager.init(Application.getContext());
        loadAreas();
        mLvAreas.setOnItemClickListener(this);
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // the adapter only exists once the areas have been loaded
        Address province = adapter != null ? adapter.getSelectedProvince() : null;
        if (province == null) {
            Application.showToast("请选择区域~");
            return;
        }
        // Province, city and districts are checked in that order. Any missing part gives the same
        // toast and keeps the screen open.
        Address city = adapter.getSelectedCity();
        if (city == null) {
            Application.showToast("请选择区域~");
            return;
        }
        ArrayList<Address> districts = adapter.getSelectedDistricts();
        if (districts == null || districts.size() <= 0) {
            Application.showToast("请选择区域~");
            return;
        }
        // The caller reads province from key_data, city from key_data_2 and the district list from
        // key_data_3.
        Intent data = new Intent();
        data.putExtra("key_data", province);
        data.putExtra("key_data_2", city);
        data.putExtra("key_data_3", districts);
        setResult(RESULT_OK, data);
        finish();
    }

    private void loadAreas() {
        // While AreaManager is loading, the loading view stays; a later callback runs this method
        // again.
        if (AreaManager.isLoading())
            showLoading();
        else {
            areaList = AreaManager.getAreas();
            if (areaList != null && areaList.size() > 0) {
                // A new adapter is built on every successful load, so a reload drops any selection
                // in progress and starts at level 0 with one "please choose" tab.
                adapter = new PickAreaListAdapter();
                adapter.setData(areaList);
                mLvAreas.setAdapter(adapter);
                setupTabs(new String[]{"请选择"}, 0);
                adapter.setLevel(0);
                showContent();
            } else if (AreaManager.isLoadFailed()) {
                showError("加载失败", 0);
            } else if (!AreaManager.isLoading()) {
                // Data that is empty but neither loading nor failed shows the empty state.
                showEmpty("没有相关区域信息~");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        areaList = null;
        // Removed together with the AreaManager callback so that neither calls back into the
        // destroyed activity.
        viewPager.removeOnPageChangeListener(this);
        AreaManager.unregisterCallback(this);
    }

    @NonNull
    public PickAreasPresenter newPresenter() {
        return new PickAreasPresenterImpl();
    }

    @Override
    public void onAreasLoaded(List<Address> areas) {
        this.loadAreas();
    }


    @Override
    public void onLoadFailed() {
        loadAreas();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Address address = (Address) adapter.getItem(position);
        if (address != null) {
            // An address the adapter already reports as selected is refused with a toast saying
            // another operator has chosen it. Nothing else changes.
            if (adapter.isAddressSelected(address)) {
                Application.showToast("该区域已被其他运营商选择~");
                return;
            }
            adapter.selectAddress(address);
            List<Address> addresses = new ArrayList<>();
            // Clicking a province at level 0 gives tabs [province, please choose] on tab 1 and
            // lists its cities. Clicking a city at level 1 gives [province, city, please choose]
            // on tab 2, lists its districts, clears the marked ids and asks the presenter for that
            // city's ids. At level 2 only selectAddress acts.
            switch (adapter.getLevel()) {
                case 0:
                    setupTabs(new String[]{address.getName(), "请选择"}, 1);
                    adapter.setLevel(1);
                    adapter.setData(adapter.getSelectedProvince().getCities());
                    break;
                case 1:
                    setupTabs(new String[]{adapter.getSelectedProvince().getName(), address.getName(), "请选择"}, 2);
                    adapter.setLevel(2);
                    adapter.setData(adapter.getSelectedCity().getDistricts());
                    adapter.setSelectedIds(null);
                    ((PickAreasPresenter) presenter).loadDistricts(adapter.getSelectedCity().getId());
                    break;
                case 2:
                    adapter.setLevel(2);
                    break;
            }
        }
    }

    private void setupTabs(String[] titles, int position) {
        // The listener is removed while the adapter is swapped and the current item set, so these
        // programmatic page changes don't reach onPageSelected and reset the level.
        viewPager.removeOnPageChangeListener(this);
        viewPager.setAdapter(new TitlePagerAdapter(getSupportFragmentManager(), titles));
        tab.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each page is an EmptyFragment. The pager only drives the tab titles, and the area list is a
     * separate ListView.
     */
    public static class TitlePagerAdapter extends FragmentPagerAdapter {
        private String[] titles = new String[0];

        public TitlePagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return new EmptyFragment();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The page count equals the number of titles, so getPageTitle is only asked for
            // positions inside the array.
            return titles.length;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Handles a move back to an earlier tab. Position 0 returns to the province list from
        // level 1 or 2, and position 1 at level 2 returns to the selected province's cities. The
        // tabs are rebuilt without the later titles. At level 0 nothing happens.
        switch (adapter.getLevel()) {
            case 1:
                if (position == 0) {
                    adapter.setData(areaList);
                    setupTabs(new String[]{"请选择"}, 0);
                    adapter.setLevel(0);
                }
                break;
            case 2:
                if (position == 0) {
                    adapter.setData(areaList);
                    setupTabs(new String[]{"请选择"}, 0);
                    adapter.setLevel(0);
                } else if (position == 1) {
                    setupTabs(new String[]{adapter.getSelectedProvince().getName(), "请选择"}, 1);
                    adapter.setLevel(1);
                    adapter.setData(adapter.getSelectedProvince().getCities());
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int position) {
        // Only tabs 0 and 1 swap the list data. Position 2 just sets the level and leaves the
        // district list as it is.
        switch (position) {
            case 0:
                adapter.setData(areaList);
                break;
            case 1:
                adapter.setData(adapter.getSelectedProvince().getCities());
                break;
        }
        adapter.setLevel(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Tab entry that carries only a title; both icon getters return 0.
     */
    public static class TabItem implements CustomTabEntity {
        private String title;

        public TabItem(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    @Override
    public void onDistrictsLoaded(int cityId, List<String> districtIds) {
        // Ids apply only if they belong to the city still selected, so a late reply for a city the
        // user has since left is dropped.
        if (adapter.getSelectedCity() != null && cityId == adapter.getSelectedCity().getId()) {
            adapter.setSelectedIds(districtIds);
        }
    }
}
