package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.circle.CircleMember;

public interface CircleEntryView extends BaseView {

    void onQuitSucceeded(CircleMember member);

    void onDissolveSucceeded(CircleMember member);

    /**
     * Called when the dissolve code could not be sent, so the code button can be used again.
     */
    void resetRegCodeTimer();

    void showRegCodeCountdown(GetRegCodeResult result);
}
