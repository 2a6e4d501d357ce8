/*
 * Shows a list of places inside SetMarkerPlaceActivity in one of two modes, chosen once from the
 * fragment arguments. In search mode it lists place search results and passes the tapped one to
 * the activity. In marker mode it lists the option's markers, except those flagged as the
 * location, passes tapped markers to the activity, and reports the current marker list whenever
 * that list changes. The activity calls back in to show loading, results or errors and to add or
 * select entries; most of these calls return early when the fragment is not added.
 */
package com.m1248.android.mall.fragment.community;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.community.SetMarkerPlaceActivity;
import com.m1248.android.mall.adapter.MarkerPlaceAdapter;
import com.m1248.android.mall.adapter.SearchPlaceAdapter;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.model.community.BaseOption;
import com.m1248.android.mall.model.community.Option;
import com.m1248.android.mall.widget.LCEView;

import java.util.ArrayList;
import java.util.List;

public class MarkerPlaceListFragment extends
    BaseFragment implements MarkerPlaceAdapter.MarkerPlaceListener {

  /**
   * Fixed from the arguments in onCreate; it decides which of the two adapters initViews creates,
   * and only that adapter is ever non-null.
   */
  private boolean searching;
  private Option option;
  /**
   * 界面元素
   */
  @BindView(R.id.list_view)
  ListView mListView;
  @BindView(R.id.lce_view)
  LCEView mLceView;

  /**
   * 适配器
   */
  private SearchPlaceAdapter searchAdapter;
  private MarkerPlaceAdapter markerAdapter;

  private static final String KEY_SEARCH = "key_search";
  private static final String KEY_OPTION = "key_option";

  /**
   * Arguments go in a Bundle so the mode and option are restored when the system recreates the
   * fragment.
   */
  public static MarkerPlaceListFragment newInstance(boolean searching, Option option) {
    MarkerPlaceListFragment fragment = new MarkerPlaceListFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean(KEY_SEARCH, searching);
    bundle.putParcelable(KEY_OPTION, option);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // When the flag is missing, false selects marker mode.
      searching = bundle.getBoolean(KEY_SEARCH, false);
      option = bundle.getParcelable(KEY_OPTION);
    }
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_community_marker_place_list;
  }

  @Override protected void initViews(View contentView) {
    if (searching) {
      searchAdapter = new SearchPlaceAdapter();
      mListView.setAdapter(searchAdapter);
      mLceView.showEmpty("请输入要搜索的位置");

      mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          PoiItem poiItem = (PoiItem) searchAdapter.getItem(position);
          // The row is marked as selected before the activity is told, so the list highlight
          // matches the choice the activity acts on.
          searchAdapter.selectSingle(poiItem);
          ((SetMarkerPlaceActivity) getActivity()).selectPoiItem(poiItem);
        }
      });

    } else {
      markerAdapter = new MarkerPlaceAdapter(this);
      mListView.setAdapter(markerAdapter);
      mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          BaseOption.Marker marker = (BaseOption.Marker) markerAdapter.getItem(position);
          ((SetMarkerPlaceActivity) getActivity()).selectMarker(marker, false);
        }
      });

      if (option != null) {
        List<BaseOption.Marker> markerList = option.getMarkerList();
        if (markerList != null) {
          for (BaseOption.Marker marker : markerList) {
            // Markers flagged by isIsLocation are skipped, so only added places are listed here.
            if (!marker.isIsLocation()) {
              markerAdapter.addMarker(marker);
            }
          }
        }
      }
      ((SetMarkerPlaceActivity) getActivity()).updateSelectedMarkers(markerAdapter.getData());
    }
  }

  @Override public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
    return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
  }

  /**
   * Called from the adapter when a marker's remove control is used. The activity receives the new
   * list, then the empty state is shown once the count drops to zero.
   */
  @Override public void onRemove(BaseOption.Marker marker) {
    markerAdapter.removeMarker(marker);
    ((SetMarkerPlaceActivity) getActivity()).updateSelectedMarkers(markerAdapter.getData());
    if (markerAdapter.getDataSize() <= 0) {
      mLceView.showEmpty("还未添加相关位置~");
    } else {
      mLceView.hide();
    }
  }

  public void showLoading() {
    if (!isAdded()) {
      return;
    }
    mLceView.showLoading();
  }

  /**
   * Only valid in search mode. On null or empty data, the adapter keeps whatever it held before
   * and only the empty message is shown.
   */
  public void showSearchResults(ArrayList<PoiItem> data) {
    if (data == null || data.size() <= 0) {
      mLceView.showEmpty("没有找到相关位置~");
    } else {
      searchAdapter.setData(data);
      mLceView.hide();
    }
  }

  public void showSearchError() {
    if (!isAdded()) {
      return;
    }
    mLceView.showError("搜索失败~", 0);
  }

  public void clearSearchResults(BaseOption.Marker marker) {
    if (!isAdded()) {
      return;
    }
    searchAdapter.clearSelection();
  }

  /**
   * Selects at most one result, the first whose title equals the marker's name and whose snippet
   * equals its address. If nothing matches, the selection is left cleared.
   */
  public void selectSearchResult(BaseOption.Marker marker) {
    if (!isAdded()) {
      return;
    }
    searchAdapter.clearSelection();
    for (PoiItem poiItem : searchAdapter.getData()) {
      if (marker.getInfo().getName().equals(poiItem.getTitle()) &&
          marker.getInfo().getAddress().equals(poiItem.getSnippet())) {
        searchAdapter.selectSingle(poiItem);
        break;
      }
    }
  }

  public void addMarker(BaseOption.Marker marker) {
    if (!isAdded()) {
      return;
    }
    markerAdapter.addMarker(marker);
    // The size is checked after the add, so the empty message appears only if the adapter still
    // holds no markers.
    if (markerAdapter.getDataSize() <= 0) {
      mLceView.showEmpty("还未添加相关位置~");
    } else {
      mLceView.hide();
    }
    ((SetMarkerPlaceActivity) getActivity()).updateSelectedMarkers(markerAdapter.getData());
  }
}
