/*
 * Walks a newly signed-up shop through choosing a business template on the template grid and
 * applying for it. It also checks the help tip of the public circle option. Each test signs in
 * with a new shop, launches the grid, and picks a row by its text.
 */
package com.m1248.android.mall.activity.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ShopWalks;
import com.m1248.android.mall.fragment.template.AreaTemplateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A04 business-type onboarding: choosing a business template and applying for it. */
@RunWith(RobolectricTestRunner.class)
public class MallTemplateJobsTest extends ShopWalks {

    @Test
    public void choosingTheBeautyShopTemplateAndSubmittingItsFormAppliesForIt() throws Exception {
        signInWithNewShop();
        AppWalk walk = new AppWalk(System.out).launch(SelectMallTemplateActivity.class).settle(Duration.ofSeconds(1));
        // Clicking the beauty-shop row opens the form for that template.
        clickRow(walk, "美妆门店货源系统");
        assertEquals("CompleteMallTemplateActivity", walk.current.getClass().getSimpleName());
        // The area wheel loads during the two-second settle, and tv_done accepts its default
        // region.
        walk.click("ly_area").settle(Duration.ofSeconds(2)).click("tv_done");
        // A seven-digit contact number is refused by the format check.
        walk.type("et_contact_name", "王丽").type("et_contact_tel", "1380000").click("btn_submit");
        assertEquals("请输入正确的手机号~", ShadowToast.getTextOfLatestToast());
        walk.type("et_contact_tel", "13800000001");
        // the district the wheel shows (北京 北京 东城) is sent with the province and city
        assertEquals(110101, ((AreaTemplateListener) ((FragmentActivity) walk.current).getSupportFragmentManager()
                .findFragmentById(R.id.container)).getTemplateInfo().getDistrictId());
        walk.click("btn_submit").settle(Duration.ofSeconds(1));
        // A successful application ends on the main screen, so MainActivity appears among the
        // screens visited.
        assertTrue(walk.screens.toString(), walk.screens.contains("MainActivity"));
        // the grid now shows the applied template as under audit
        walk.launch(SelectMallTemplateActivity.class).settle(Duration.ofSeconds(1));
        // After relaunching, the grid marks the template as under audit, so the application
        // reached the server.
        assertTrue(walk.texts().toString(), walk.texts().contains("审核中"));
    }

    @Test
    public void theHelpMarkOfAPublicCircleShowsItsTip() throws Exception {
        signInWithNewShop();
        AppWalk walk = new AppWalk(System.out).launch(SelectMallTemplateActivity.class).settle(Duration.ofSeconds(1));
        // The help mark sits on this row and opens a dialog.
        clickRow(walk, "区域-行业运营商").click("iv_public");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The tip text is searched for inside the dialog's own view tree, not in the activity.
        assertNotNull(AppWalk.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "选择公有圈的话，商城根据买家选择的收货地址，显示所有圈子中可配送的商家", true));
    }
}
