/*
 * View contract for a circle's detail screen: shows the circle and its dissolve code, and is told
 * of quit, dissolve, delete and a failed code request.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.circle.Circle;

public interface CircleDetailView extends BaseView {
    void showDissolveCode(GetRegCodeResult result);

    void showCircleDetail(Circle result);

    void onCircleDeleted();

    void onCircleQuit();

    void onDissolveCodeError();

    void onCircleDissolved();
}
