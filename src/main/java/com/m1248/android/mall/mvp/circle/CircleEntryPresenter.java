package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.circle.CircleMember;

public interface CircleEntryPresenter extends BasePresenter<CircleEntryView> {

    void quitCircle(CircleMember member);

    /**
     * Asks for the code that dissolveCircle later sends for the same community.
     */
    void requestDissolveCode(CircleMember member);

    void dissolveCircle(CircleMember member, String code);
}
