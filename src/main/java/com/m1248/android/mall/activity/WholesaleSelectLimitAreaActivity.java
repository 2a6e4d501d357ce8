/*
 * Lets the user pick provinces, and cities within them, as a limit area. It shows two paged grids
 * and returns the choice as the "key_data" extra. Area data and city lists come from the
 * LimitAreaContract presenter, which answers through the LimitAreaView callbacks below.
 * AreaManager's callback calls loadAreas again once areas become available. Each province carries
 * a select type (0 none, 1 all cities, 2 some), and the listeners and bulk buttons keep it in step
 * with its cities' selected flags. After each change, refreshSelection rebuilds the result list
 * and the summary rows from the presenter's cached provinces.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.AreaPagerAdapter;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.LimitProvince;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.mall.wholesale.LimitAreaContract;
import com.m1248.android.mall.wholesale.LimitAreaPresenter;
import com.m1248.android.mall.wholesale.LimitAreaView;
import com.m1248.android.model.address.Address;
import com.midatia.common.kit.util.LogUtils;
import com.midatia.common.widget.indicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class WholesaleSelectLimitAreaActivity extends MBaseActivity
    implements AreaManager.AreaCallback, LimitAreaView {
  /**
   * Log tag for the diagnostics written through LogUtils.
   */
  private static final String TAG = "LimitArea";
  /**
   * Intent extra holding a previously chosen list of LimitProvince, which is handed to the
   * presenter on start.
   */
  public static final String KEY_SELECTED = "key_selected";

  @BindView(R.id.lce_province)
  LCEView lceProvince;

  @BindView(R.id.view_pager_province)
  ViewPager viewPagerProvince;

  @BindView(R.id.indicator_province)
  CirclePageIndicator indicatorProvince;

  @BindView(R.id.lce_city)
  LCEView lceCity;

  @BindView(R.id.view_pager_city)
  ViewPager viewPagerCity;

  @BindView(R.id.indicator_city)
  CirclePageIndicator indicatorCity;

  @BindView(R.id.tv_empty_select) TextView tvEmptySelect;

  @BindView(R.id.ly_limit_container)
  LinearLayout limitContainer;

  /**
   * Stays null until showAreas runs. Several callbacks dereference it directly, so they rely on
   * provinces having loaded first.
   */
  private AreaPagerAdapter provinceAdapter;
  private AreaPagerAdapter cityAdapter;

  /**
   * Rebuilt from scratch by refreshSelection. It holds only provinces with select type 1 or 2, and
   * it is the list returned on submit.
   */
  private ArrayList<Address> selectedAddresses = new ArrayList<>();

  @NonNull
  @Override
  public MvpPresenter createPresenter() {
    return createLimitAreaPresenter();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistering stops AreaManager from calling onAreasLoaded or onLoadFailed on a destroyed
    // activity.
    AreaManager.unregisterCallback(WholesaleSelectLimitAreaActivity.this);
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    setActionBarTitle("限制地区");
    // This local shadows the field and may be null when the extra is absent. It is passed to the
    // presenter either way.
    ArrayList<LimitProvince> selectedAddresses = getIntent().getParcelableArrayListExtra(KEY_SELECTED);
    if ( selectedAddresses != null ) {
      LogUtils.log(TAG, "limit:" + new Gson().toJson(selectedAddresses, new TypeToken<List<LimitProvince>>(){}.getType()));
    }

    ((LimitAreaContract) presenter).setLimitProvinces(selectedAddresses);

    // Registering before the first loadAreas lets a later AreaManager completion trigger loadAreas
    // again through onAreasLoaded.
    AreaManager.registerCallback(WholesaleSelectLimitAreaActivity.this);
    lceProvince.setLoadingBackground(R.color.white);
    // Retrying the province panel reloads every area. Retrying the city panel re-requests cities
    // for the province currently highlighted.
    lceProvince.setErrorRetry("重试", new LCEView.RefreshListener() {
      @Override
      public void onClickLECRefresh() {
        ((LimitAreaContract) presenter).loadAreas();
      }
    });
    lceCity.setLoadingBackground(R.color.white);
    lceCity.setErrorRetry("重试", new LCEView.RefreshListener() {
      @Override
      public void onClickLECRefresh() {
        ((LimitAreaContract) presenter).selectAddress(provinceAdapter.getSelectedAddress());
      }
    });
    ((LimitAreaContract) presenter).loadAreas();
  }

  @NonNull
  public LimitAreaContract createLimitAreaPresenter() {
    return new LimitAreaPresenter();
  }

  @Override
  public void showLoadingArea() {
    lceProvince.showLoading();
  }

  @Override
  public void showAreas(List<Address> areas) {
    lceProvince.hide();
    // The adapter is built with 0 here and 1 for the city grid, and each gets its own selection
    // listener.
    provinceAdapter = new AreaPagerAdapter(0, areas, provinceListener);
    // The first province is highlighted, and its cities are requested so the city panel is not
    // empty. An empty areas list would make get(0) throw.
    provinceAdapter.setSelectedAddress(areas.get(0));
    viewPagerProvince.setAdapter(provinceAdapter);
    indicatorProvince.setViewPager(viewPagerProvince);
    ((LimitAreaContract) presenter).selectAddress(areas.get(0));
    // Shows whatever selection already exists in the cached provinces, for example one restored
    // through setLimitProvinces.
    refreshSelection();
  }

  @Override
  public void showAreaError(int pos, String msg) {
    lceProvince.showError(msg, pos);
  }

  @Override
  public void showAddressStatus(Address address, int errCode, String msg) {
    // City errors are shown only when they belong to the highlighted province. A late reply for a
    // province the user has left is ignored.
    if (provinceAdapter.getSelectedAddress() != null && provinceAdapter.getSelectedAddress().getId() == address.getId()){
      lceCity.showError(msg, errCode);
    }
  }

  @Override
  public void showCities(Address address, List<Address> cities) {
    // Does nothing before provinces load, and leaves the city grid unchanged when the list is null
    // or empty.
    if (provinceAdapter == null) return;
    if (cities == null || cities.size() <= 0) return;

    // Cities for a province that is no longer highlighted are not displayed. If that province is
    // fully selected, its cities are still marked selected so the data agrees with the province.
    if (provinceAdapter.getSelectedAddress().getId() != address.getId()) {
      LogUtils.log(TAG, "非当前省份数据");
      if ( address.getSelectType() == 1 ) {
        for (Address city : cities) {
          city.setSelected(true);
        }
      }
      return;
    }

    // Opening a fully selected province marks every one of its cities selected before they are
    // drawn.
    if ( provinceAdapter.getSelectedAddress().getSelectType() == 1 ) {
      for (Address city : cities) {
        city.setSelected(true);
      }
    }

    // A new adapter replaces the previous city grid each time, so the old page position is not
    // kept.
    cityAdapter = new AreaPagerAdapter(1, cities, cityListener);
    viewPagerCity.setAdapter(cityAdapter);
    indicatorCity.setViewPager(viewPagerCity);
    lceCity.hide();
  }

  @Override
  public void showAddress(Address address) {
    // Shows loading only for the highlighted province. The log line dereferences provinceAdapter,
    // so this assumes provinces are loaded.
    LogUtils.log(TAG, "load city of:" + address.getId() + " " + provinceAdapter.getSelectedAddress());
    if (provinceAdapter.getSelectedAddress() != null && provinceAdapter.getSelectedAddress().getId() == address.getId()){
      lceCity.showLoading();
    }
  }

  /**
   * Province tap: when the presenter already has the cities, they are shown at once. A positive
   * selectState then selects all of them and sets type 1, a negative one clears them and sets type
   * 0, and zero only switches the panel. Without cached cities, the presenter is asked to load
   * them.
   */
  private AreaPagerAdapter.OnAreaSelectListener provinceListener = new AreaPagerAdapter.OnAreaSelectListener() {
    @Override
    public void onAddressSelected(int page, int selectState, Address address) {
      if ( ((LimitAreaContract) presenter).hasCities(address) ) {
        lceCity.hide();
        showCities(address, ((LimitAreaContract) presenter).getCities(address));
        if ( selectState > 0 ) {
          address.setSelected(true);
          address.setSelectType(1);
          cityAdapter.selectAll();
        } else if ( selectState < 0 ) {
          address.setSelected(false);
          address.setSelectType(0);
          cityAdapter.deselectAll();
        }
      } else {
        ((LimitAreaContract) presenter).selectAddress(address);
      }
      refreshSelection();
    }
  };

  // Syncs the selected province's select type with its cities: 0 none, 1 all, 2 partial.
  private AreaPagerAdapter.OnAreaSelectListener cityListener = new AreaPagerAdapter.OnAreaSelectListener() {
    @Override
    public void onAddressSelected(int page, int selectState, Address address) {
      // Counts selected cities across the province's whole city list, not just the visible page.
      // For example, 3 selected out of 10 gives type 2 with the province unselected, 10 of 10
      // gives type 1, and 0 gives type 0.
      int selectCount = 0;
      List<Address> cities = ((LimitAreaContract) presenter).getCities(provinceAdapter.getSelectedAddress());
      for (Address city : cities ) {
        if ( city.isSelected() ) selectCount++;
      }
      if ( selectCount <= 0 ) {
        provinceAdapter.getSelectedAddress().setSelected(false);
        provinceAdapter.getSelectedAddress().setSelectType(0);
        provinceAdapter.notifyDataSetChanged();
      } else if ( selectCount >= ((LimitAreaContract) presenter).getCities(provinceAdapter.getSelectedAddress()).size() ) {
        provinceAdapter.getSelectedAddress().setSelected(true);
        provinceAdapter.getSelectedAddress().setSelectType(1);
        provinceAdapter.notifyDataSetChanged();
      } else {
        provinceAdapter.getSelectedAddress().setSelected(false);
        provinceAdapter.getSelectedAddress().setSelectType(2);
        provinceAdapter.notifyDataSetChanged();
      }
      // Runs after every city tap so the summary matches the new province state.
      refreshSelection();
    }
  };

  @OnClick(R.id.tv_select_all_province)
  void clickSelectAllProvince() {
          selectProvinces(true);
  }

  @OnClick(R.id.tv_clear_all_province)
  void clearAllProvince() {
    selectProvinces(false);
  }

  /**
   * Affects only the provinces on the current province page, not every page. Each province gets
   * type 1 or 0. Cached cities have their flags set directly, and provinces with no cached cities
   * have their cities requested instead.
   */
  private void selectProvinces(boolean selected) {
    // The bulk buttons do nothing until the presenter reports the area data is ready.
    if ( ((LimitAreaContract) presenter).isAreaNotReady() ) return;

    List<Address> addresses = provinceAdapter.getPageAddresses(viewPagerProvince.getCurrentItem());
    // Falls back to the first cached province as the highlighted one, so later calls that read
    // getSelectedAddress have a value.
    if ( provinceAdapter.getSelectedAddress() == null ) {
      provinceAdapter.setSelectedAddress(((LimitAreaContract) presenter).getCachedAddresses().get(0));
    }

    for (Address address : addresses ) {
      address.setSelectType(selected?1:0);
      List<Address> cities = ((LimitAreaContract) presenter).getCities(address);
      if ( cities != null ) {
        for (Address city : cities ) {
          city.setSelected(selected);
        }
      } else {
        ((LimitAreaContract) presenter).selectAddress(address);
      }
    }
    // Both grids are redrawn because a visible city page may belong to a province just changed.
    provinceAdapter.notifyDataSetChanged();
    if ( cityAdapter != null ) {
      cityAdapter.notifyDataSetChanged();
    }
    refreshSelection();
  }

  @OnClick(R.id.tv_select_all_city)
  void clickSelectAllCity() {
    selectCities(true);
  }

  @OnClick(R.id.tv_clear_all_city)
  void clearAllCity() {
    selectCities(false);
  }

  /**
   * Affects only the current city page of the highlighted province, then works out the province's
   * select type again. It returns early when the city grid, the highlighted province or its cached
   * cities are missing.
   */
  private void selectCities(boolean selected) {
    if ( ((LimitAreaContract) presenter).isAreaNotReady() ) return;
    if ( cityAdapter == null ) return;

    Address province = provinceAdapter.getSelectedAddress();
    if ( province == null ) return;

    if ( !((LimitAreaContract) presenter).hasCities(province) ) return;


    List<Address> addresses = cityAdapter.getPageAddresses(viewPagerCity.getCurrentItem());
    for (Address address : addresses ) {
      address.setSelected(selected);
    }
    // If the page holds every city, the type follows the button directly. Otherwise all cities are
    // counted. For example, selecting a page of 12 out of 20 cities with none selected elsewhere
    // gives 12 of 20, so type 2.
    if ( addresses.size() >= ((LimitAreaContract) presenter).getCities(province).size() ) {
      if ( selected ) {
        province.setSelectType(1);
      } else {
        province.setSelectType(0);
      }
    } else {
      List<Address> cities = ((LimitAreaContract) presenter).getCities(province);

      int selectCount = 0;
      for (Address city : cities ) {
        if ( city.isSelected() ) selectCount++;
      }
      if ( selectCount <= 0 ) {
        province.setSelectType(0);
      } else if ( selectCount >= cities.size() ) {
        province.setSelectType(1);
      } else {
        province.setSelectType(2);
      }
    }
    provinceAdapter.notifyDataSetChanged();
    if ( cityAdapter != null ) {
      cityAdapter.notifyDataSetChanged();
    }
    refreshSelection();
  }

  @OnClick(R.id.tv_submit)
  void clickSubmit() {
    // Refuses to finish with no province of type 1 or 2, and shows a toast instead.
    if ( selectedAddresses.size() <= 0 ) {
      Application.showToast("请选择您要限制的地区");
      return;
    }
    Intent it = new Intent();
    // An ArrayList goes in through the Serializable overload of putExtra, under the key "key_data"
    // rather than KEY_SELECTED.
    it.putExtra("key_data", selectedAddresses);
    setResult(RESULT_OK, it);
    finish();
  }

  @Override protected int getActionBarCustomView() {
    return R.layout.toolbar_simple_back;
  }

  @Override protected int getLayoutRes() {
    return R.layout.activity_wholesale_select_limit_area;
  }

  @Override protected boolean hasBackButton() {
    return true;
  }


  /**
   * Clears and refills both selectedAddresses and the summary rows from the presenter's cached
   * provinces. Each province of type 1 or 2 gets one row showing its name and its selected cities.
   * The result is also written back to the province through setSelectChild.
   */
  private void refreshSelection() {
    selectedAddresses.clear();
    limitContainer.removeAllViews();
    List<Address> provinces = ((LimitAreaContract) presenter).getCachedAddresses();
    if( provinces != null && provinces.size() > 0 ) {
      for (Address province : provinces ) {
        // Provinces of type 0, or any other value, are left out of both the summary and the
        // result.
        if ( province.getSelectType() != 1 && province.getSelectType() != 2 ) continue;
        View vs = LayoutInflater.from(WholesaleSelectLimitAreaActivity.this).inflate(R.layout.item_limit_area_line, null);
        TextView tvProvince = (TextView) vs.findViewById(R.id.tv_province);
        TextView tvCities = (TextView) vs.findViewById(R.id.tv_cities);

        tvProvince.setText(province.getName());

        List<Address> cities = ((LimitAreaContract) presenter).getCities(province);
        List<Address> selectedCities = new ArrayList<>();
        // If the cities are not loaded, tvCities keeps its layout text and setSelectChild receives
        // an empty list.
        if ( cities != null && cities.size() > 0 ) {
          StringBuffer buffer = new StringBuffer("(");
          for (Address address : cities ) {
            if ( address.isSelected() ) {
              selectedCities.add(address);
              buffer.append(address.getName()).append("、");
            }
          }
          if ( selectedCities.size() > 0 ) {
            String cityStr = buffer.toString();
            // Drops the trailing separator. For example, cities A and B give the buffer "(A、B、",
            // which is cut at the last "、" to "(A、B" and closed as "(A、B)".
            tvCities.setText(cityStr.substring(0, cityStr.lastIndexOf("、")) + ")");
          } else {
            tvCities.setText("");
          }
        }
        province.setSelectChild(selectedCities);
        selectedAddresses.add(province);
        limitContainer.addView(vs);
      }
    }
    // The empty hint is shown exactly when no province qualified.
    tvEmptySelect.setVisibility(selectedAddresses.size() <= 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onAreasLoaded(List<Address> addresses) {
    LogUtils.log(TAG, "ares load done!");
    ((LimitAreaContract) presenter).loadAreas();
  }

  @Override
  public void onLoadFailed() {
    // Sends AreaManager failures to the province panel's error state with position -1 and no
    // message.
    showAreaError(-1, null);
  }
}
