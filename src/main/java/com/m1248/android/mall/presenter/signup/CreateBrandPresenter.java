package com.m1248.android.mall.presenter.signup;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.address.Address;

public interface CreateBrandPresenter extends BasePresenter<CreateBrandView> {

    /**
     * type 10 is a regional brand and sends the province and city; other types send no area.
     */
    void createBrand(String name, String imageUrl, int type, Address province, Address city);

    void upload(String key, String path);
}
