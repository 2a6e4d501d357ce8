/*
 * Checks that isSoldOnOtherChannels is true when any one of the partner, VIP or wholesale flags on
 * a Goods is set, and false when none is set.
 */
package com.m1248.android.mall.mvp.proxy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.m1248.android.model.Goods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxySettingPresenterImplTest {

    /**
     * No view is attached; the check reads only the Goods parsed from the JSON.
     */
    private boolean soldElsewhere(String json) {
        return new ProxySettingPresenterImpl().isSoldOnOtherChannels(new Gson().fromJson(json, Goods.class));
    }

    @Test
    public void partnerVipAndWholesaleGoodsAreSoldOnOtherChannels() {
        assertTrue(soldElsewhere("{\"isPartnerProduct\":true}"));
        assertTrue(soldElsewhere("{\"isVipProduct\":true}"));
        assertTrue(soldElsewhere("{\"isWholesaleGoods\":true}"));
        // With no flag in the JSON, none is set, so the result is false.
        assertFalse(soldElsewhere("{}"));
    }
}
