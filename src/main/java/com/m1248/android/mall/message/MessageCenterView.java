/*
 * View contract that receives the message center result fetched by MessageCenterPresenterImpl.
 */
package com.m1248.android.mall.message;

import com.m1248.android.mall.api.result.GetMessageCenterInfoResult;
import com.m1248.android.mall.base.list.BaseView;

public interface MessageCenterView extends BaseView {

    void showMessageCenter(GetMessageCenterInfoResult r);
}
