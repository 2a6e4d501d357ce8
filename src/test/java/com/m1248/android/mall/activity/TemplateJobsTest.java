package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tmall.ultraviewpager.UltraViewPager;

import com.m1248.android.mall.AppWalk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A06 shop decoration: the system templates and their settings. */
@RunWith(RobolectricTestRunner.class)
public class TemplateJobsTest extends ShopWalks {

    @Test
    public void usingASystemTemplateMarksItInUse() throws Exception {
        signInOwner();
        AppWalk walk = new AppWalk(System.out).launch(ShopMgrActivity.class).settle(Duration.ofSeconds(1))
                .click("ly_template").settle(Duration.ofSeconds(1));
        assertEquals("ShopTemplateListActivityV2", walk.current.getClass().getSimpleName());
        ((UltraViewPager) walk.view("view_pager")).setCurrentItem(1);
        walk.settle(Duration.ofMillis(500));
        assertTrue(walk.texts().toString(), walk.texts().contains("清新"));
        clickAndReturn(walk.click("tv_use"), "tv_submit");
        assertEquals("ShopTemplateListActivityV2", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().contains("正在使用"));
    }
}
