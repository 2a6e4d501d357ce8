/*
 * Declares session start-up steps: init, refreshing the current user and caching close-order
 * reasons.
 */
package com.m1248.android.mall.session;

import com.m1248.android.mall.base.list.BasePresenter;

public interface SessionPresenter
    extends BasePresenter<SessionView> {
  void init();
  void loadCurrentUser();
  void loadCloseOrderReasons();
}
