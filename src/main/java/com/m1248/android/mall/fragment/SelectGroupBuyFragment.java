/*
 * Shows a list of group buys for the user to pick one, and returns the pick to the calling
 * activity. onCreate reads one boolean argument. That flag sets the adapter mode, picks which of
 * two endpoints requestPage calls, and is part of the cache key. When the adapter reports a tap
 * through onItemClick7, the GroupBuy and the flag go into a result intent with RESULT_OK, and the
 * activity finishes.
 */
package com.m1248.android.mall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.adapter.SelectGroupBuyListAdapterV2;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientFragment;
import com.m1248.android.mall.model.GroupBuy;

import reactive.ApiCall;

public class SelectGroupBuyFragment extends BaseListClientFragment implements SelectGroupBuyListAdapterV2
		.OnItemClickListener,
		com.m1248.android.mall.groupbuy.GroupBuyListView {
	/**
	 * Set only by newInstance; without arguments it stays false, which selects getGroupBuyList.
	 */
	private static final String KEY_GROUPON = "key_groupon";
	private boolean isGroupon;

	@Override
	@NonNull
	public com.m1248.android.mall.groupbuy.GroupBuyListPresenter createPresenter() {
		return new com.m1248.android.mall.groupbuy.GroupBuyListPresenterImpl();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if(args != null) {
			isGroupon = args.getBoolean(KEY_GROUPON);
		}
	}

	@Override
	public void refresh() {
		getOrCreateAdapter().getDataSize();
		super.refresh();
	}

	@Override
	protected com.midatia.common.base.BaseListAdapter createAdapter() {
		return new SelectGroupBuyListAdapterV2(1, isGroupon, this);
	}

	@Override
	public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<GroupBuy>>> requestPage
			(ApiService apiService, int pageNumber, int pageSize) {
		if(isGroupon) {
			// Both endpoints get the same int array, which Gson encodes as the JSON text [10,20].
			return apiService.getGrouponList(pageNumber, pageSize, new Gson().toJson(new int[]{10,
					20}), Application.getAccessToken(), Application.getCurrentUserId());
		}
		return apiService.getGroupBuyList(pageNumber, pageSize,
				new Gson().toJson(new int[]{10, 20}),
				Application.getAccessToken(), Application.getCurrentUserId());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
	}

	@Override
	public void onItemClick7(int position, GroupBuy groupBuy) {
		Intent intent = new Intent();
		// The caller reads the GroupBuy under key_data and the flag under key_data_2, so it can
		// tell which of the two lists the pick came from.
		intent.putExtra("key_data", groupBuy);
		intent.putExtra("key_data_2", isGroupon);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	@Override
	public void showEmpty(String message) {
		super.showEmpty(message);
	}

	@Override
	public String getCacheKey() {
		// Keyed by the flag and the user id, so the two list kinds and different users keep
		// separate cached pages.
		return "select_groupbuy_type_"+"_groupon_"+isGroupon+"_"+Application.getCurrentUserId();
	}

	@Override
	public GetBaseListResultClientResponse<GetBaseListPageResultV2<GroupBuy>> parseClientResponse(String json) {
		// The concrete subclass lets Gson see GroupBuy as the element type through its superclass.
		return new Gson().fromJson(json, GroupBuyListResponse.class);
	}

	public static Fragment newInstance(boolean isGroupon) {
		SelectGroupBuyFragment fragment = new SelectGroupBuyFragment();
		Bundle args = new Bundle();
		args.putBoolean(KEY_GROUPON, isGroupon);
		fragment.setArguments(args);
		return fragment;
	}

	static class GroupBuyListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<GroupBuy>> {}

	@Override
	protected boolean isFullPage(int count) {
		// A page counts as full only with more than 4 rows.
		return count > 4;
	}

	@Override
	public String getEmptyText() {
		return "暂无相关团购信息哦~";
	}

	@Override
	protected boolean shouldShowDivider() {
		return false;
	}
}
