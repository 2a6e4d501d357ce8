package com.m1248.android.mall.activity;

import static org.junit.Assert.assertTrue;

import com.m1248.android.mall.AppWalk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.server.ApiServer;

/** A11 circle jobs, against the stand-in server on the default seed (shop 101 hosts 西湖茶圈; 山货联盟 is another shop's). */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    @Before
    public void signIn() throws Exception {
        WalletJobsTest.signIn(seed -> { });
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void theMarketListsTheCircles() throws Exception {
        AppWalk walk = new AppWalk(System.out).launch(CircleMarketActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("山货联盟", "西湖茶圈")));
    }

    @Test
    public void myCirclesListTheOneIHost() throws Exception {
        AppWalk walk = new AppWalk(System.out).launch(CircleMeListActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("西湖茶圈"));
        assertTrue(walk.texts().toString(), !walk.texts().contains("山货联盟"));
    }

    @Test
    public void theBusinessOverviewCountsJoinedCirclesAndSupplyTotals() throws Exception {
        AppWalk walk = new AppWalk(System.out).launch(CircleMgrActivity.class).settle(Duration.ofSeconds(1));
        // one membership, supplied 520.00 by distribution and 180.00 by wholesale
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("已加入1个商圈", "供货总额：700.00")));
    }
}
