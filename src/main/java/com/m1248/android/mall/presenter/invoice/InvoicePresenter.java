/*
 * Contract for submitting one invoice request for an order, reporting only success to the view.
 */
package com.m1248.android.mall.presenter.invoice;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.Invoice;

/**
 * 申请电子发票
 */
public interface InvoicePresenter extends BasePresenter<InvoiceView> {

    void submitInvoice(int type, String orderNo, Invoice invoice);
}
