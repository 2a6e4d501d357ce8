/*
 * Lists SecKillInfoV2 goods entries for the user to pick one, and returns the pick to the calling
 * activity when the confirm event for this list arrives. A row tap only marks the row in the
 * adapter. The result is sent when an IndexHolder with index 1 is posted on the default EventBus,
 * which this fragment listens to between onCreate and onDestroy. If nothing is selected, a toast
 * asks for a choice and the screen stays open.
 */
package com.m1248.android.mall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.adapter.SelectSecKillInfoGoodsAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseSelectListFragment;
import com.m1248.android.mall.material.IndexHolder;
import com.m1248.android.mall.model.SecKillInfoV2;
import com.midatia.common.base.BaseListAdapter;

import reactive.ApiCall;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectSecKillGoodsFragment extends BaseSelectListFragment<GetBaseListPageResultV2<SecKillInfoV2>,
		GetBaseListResultClientResponse<GetBaseListPageResultV2<SecKillInfoV2>>> {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy, so the subscription lasts exactly as long as
		// the fragment.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOKClickEvent(IndexHolder holder) {
		// Index 0 belongs to SelectSecKillFragment; only index 1 is handled here.
		if(holder.getIndex() != 1) { return; }
		SecKillInfoV2 selectedInfo = ((SelectSecKillInfoGoodsAdapter) getOrCreateAdapter()).getSelectedInfo();
		if(selectedInfo != null) {
			Intent intent = new Intent();
			// Uses key_data_2 so the caller can tell a goods pick from the activity pick sent
			// under key_data.
			intent.putExtra("key_data_2", selectedInfo);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		} else {
			Application.showToast("请选择一个秒杀单品~");
		}
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new SelectSecKillInfoGoodsAdapter();
	}

	@Override
	public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<SecKillInfoV2>>> requestPage(
			ApiService apiService, int pageNumber, int pageSize) {
		// Only paging and credentials are sent; the list has no keyword or status filter.
		return apiService.getADSecKillGoodsPickerList(pageNumber, pageSize, Application.getAccessToken(),
				Application.getCurrentUserId());
	}


	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		((SelectSecKillInfoGoodsAdapter) getOrCreateAdapter()).selectItem(position);
	}

	@Override
	public String getEmptyMessage() {
		return "暂无相关秒杀数据哦~";
	}
}
