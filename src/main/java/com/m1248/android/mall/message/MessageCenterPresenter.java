/*
 * Presenter contract for loading the message center into a MessageCenterView; refresh decides
 * whether a loading state is shown first.
 */
package com.m1248.android.mall.message;

import com.m1248.android.mall.base.list.BasePresenter;

public interface MessageCenterPresenter extends BasePresenter<MessageCenterView> {

    void loadMessageCenter(boolean refresh);
}
