/*
 * Screen contract for the user's own circles: it receives the action to continue after joining,
 * plus the results of quitting, dissolving and requesting a dissolve code.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.circle.Circle;
import com.m1248.android.model.circle.CircleMember;

public interface CircleOfMineView extends BaseView {

    void onCircleAction(int action, Circle circle);

    void onQuitSuccess(CircleMember item);

    void startDissolveCountdown();

    void onRegCodeReceived(GetRegCodeResult regCodeResult);

    void onDissolveSuccess(CircleMember item);
}
