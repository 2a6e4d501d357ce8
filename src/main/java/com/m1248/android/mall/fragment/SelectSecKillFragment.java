/*
 * Lists SecKillInfo entries for the user to pick one, and returns the pick to the calling activity
 * once a confirm event arrives. A row tap only marks that row as selected in the adapter. The
 * result is sent when an IndexHolder event with index 0 is posted on the default EventBus, and the
 * fragment is subscribed from onCreate to onDestroy. With nothing selected, the confirm shows a
 * toast and the screen stays open.
 */
package com.m1248.android.mall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.adapter.SelectSecKillInfoAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseSelectListFragment;
import com.m1248.android.mall.material.IndexHolder;
import com.m1248.android.mall.model.SecKillInfo;
import com.midatia.common.base.BaseListAdapter;

import reactive.ApiCall;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectSecKillFragment extends BaseSelectListFragment<GetBaseListPageResultV2<SecKillInfo>,
		GetBaseListResultClientResponse<GetBaseListPageResultV2<SecKillInfo>>> {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stays subscribed for the whole fragment lifetime; each onCreate registration is matched
		// by the unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOKClickEvent(IndexHolder holder) {
		// SelectSecKillGoodsFragment handles index 1 of the same event type, so the index decides
		// which list answers a confirm.
		if(holder.getIndex() != 0) { return; }
		SecKillInfo selectedInfo = ((SelectSecKillInfoAdapter) getOrCreateAdapter()).getSelectedInfo();
		if(selectedInfo != null) {
			Intent intent = new Intent();
			// Returned under key_data, while the goods picker returns its pick under key_data_2.
			intent.putExtra("key_data", selectedInfo);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		} else {
            Application.showToast("请选择一个秒杀活动~");
		}
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new SelectSecKillInfoAdapter();
	}

	@Override
	public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<SecKillInfo>>> requestPage(
			ApiService apiService, int pageNumber, int pageSize) {
		// Takes no filter, only the page position and the user's credentials.
		return apiService.getADSecKillPickerList(pageNumber, pageSize, Application.getAccessToken(),
				Application.getCurrentUserId());
	}


	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
        ((SelectSecKillInfoAdapter) getOrCreateAdapter()).selectItem(position);
	}

	@Override
	public String getEmptyMessage() {
		return "暂无相关秒杀数据哦~";
	}
}
