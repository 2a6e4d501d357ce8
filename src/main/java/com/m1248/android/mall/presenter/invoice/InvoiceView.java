/*
 * View contract whose only addition is a callback for a successful invoice submission.
 */
package com.m1248.android.mall.presenter.invoice;

import com.m1248.android.mall.base.list.BaseView;

public interface InvoiceView extends BaseView {

    void onInvoiceSubmitted();
}
