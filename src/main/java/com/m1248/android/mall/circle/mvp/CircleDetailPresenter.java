/*
 * Presenter contract for a circle's detail screen: load it, quit it, fetch a dissolve code,
 * dissolve with an entered code, or delete it.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.circle.Circle;

public interface CircleDetailPresenter extends BasePresenter<CircleDetailView> {
    void loadCircleDetail(int circleId);

    void quitCircle(Circle circle);

    void loadDissolveCode(Circle circle);

    void dissolveCircle(Circle circle, String inputCode);

    void deleteCircle(Circle circle);
}
