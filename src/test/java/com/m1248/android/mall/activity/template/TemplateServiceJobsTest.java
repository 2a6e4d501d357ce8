/*
 * Opens the template service payment screen as the signed-in owner, checks the price it shows, and
 * checks that buying moves on to the payment screen.
 */
package com.m1248.android.mall.activity.template;

import static org.junit.Assert.assertTrue;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.activity.ShopWalks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A07 the template service: its price and status, and buying it. */
@RunWith(RobolectricTestRunner.class)
public class TemplateServiceJobsTest extends ShopWalks {

    @Test
    public void theServiceShowsItsPriceAndBuyingItLeadsToPayment() throws Exception {
        signInOwner();
        AppWalk walk = new AppWalk(System.out).launch(TemplateServicePayActivity.class).settle(Duration.ofSeconds(1));
        // The price is read from the screen's text, so it checks the server's value as the screen
        // formats it.
        assertTrue(walk.texts().toString(), walk.texts().contains("365.00"));
        walk.click("btn_pay").settle(Duration.ofSeconds(1));
        assertTrue(walk.screens.toString(), walk.screens.contains("PayShopTemplateServiceActivity"));
    }
}
