/*
 * Drives the signed-in main screen under Robolectric through the sign-in helper inherited from
 * AccountWalks, with every test signing in as the same account. Each test then moves between tabs,
 * screens or a swapped-in fragment and checks the texts the walk collects after a settle. The tab
 * test follows a logout broadcast by delivering the recorded relaunch intent back to the running
 * activity. The storage test follows the new activity that replaces the one that asked for
 * permission.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.R;
import com.m1248.android.mall.fragment.main.MainShopBeautyEnterpriseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** A02: the main screen's tabs, its logout broadcast, the shop dashboards and the "more" tab. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends AccountWalks {

    @Test
    public void theTabsShowMoneyMessagesAndTheShopCardAndALogoutGoesBackToSignIn() {
        AppWalk walk = signIn("13800000001", "abc123");
        BottomNavigationBar tabs = (BottomNavigationBar) walk.view("navigation");
        // Tab indices start at zero; tabs 1 to 3 are checked in turn, each after a one-second
        // settle so the data they load is drawn before the texts are read.
        tabs.selectTab(1);
        // The assertion message is the collected text list, so a failure shows what the screen did
        // display.
        assertTrue(walk.settle(Duration.ofSeconds(1)).texts().toString(), walk.texts().contains("¥1,250.00"));
        tabs.selectTab(2);
        assertTrue(walk.settle(Duration.ofSeconds(1)).texts().contains("暂无会话"));
        tabs.selectTab(3);
        assertTrue(walk.settle(Duration.ofSeconds(1)).texts().containsAll(java.util.Arrays.asList("王丽土特产", "山里的好东西")));
        walk.clickText("我的账号").settle(Duration.ofSeconds(1));
        assertEquals("AccountInfoActivity", walk.current.getClass().getSimpleName());
        // Finishing the account screen returns the walk to the main screen, which has to be
        // current when the logout broadcast is sent and the relaunch is delivered.
        walk.current.finish();
        walk.settle(Duration.ofMillis(300));
        LocalBroadcastManager.getInstance(walk.current).sendBroadcast(new Intent("com.m1248.android.mall.logout"));
        // Idling the main looper delivers the local broadcast, so the start request its receiver
        // makes is recorded by the shadow application.
        shadowOf(Looper.getMainLooper()).idle();
        // the screen is singleTask: the system hands the relaunch to the running one
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric records the relaunch but does not route it, so onNewIntent is called by
        // reflection with the recorded intent; the settle then lets the screen move on to sign-in.
        ReflectionHelpers.callInstanceMethod(walk.current, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, relaunch));
        walk.settle(Duration.ofSeconds(1));
        assertEquals("SignInActivity", walk.current.getClass().getSimpleName());
    }

    @Test
    public void grantingStorageOnTheMainScreenShowsTheShop() {
        // With storage denied, the main screen asks for it after sign-in, so asked holds the
        // activity that made the request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppWalk walk = signIn("13800000001", "abc123");
        Activity asked = walk.current;
        ShadowChoreographer.setPaused(false); // the host's recreate needs the new window's first frame
        walk.grantRequestedPermissions();
        // Pausing the choreographer again restores the frame control the rest of the walk runs
        // under.
        ShadowChoreographer.setPaused(true);
        // An update prompt may come up on top; choosing not to update clears the way to the
        // recreated main screen.
        if (walk.current instanceof com.m1248.android.mall.update.UpdateDialogActivity) {
            walk.clickText("暂不更新");
        }
        // the screen starts again as a new instance: follow it
        walk.current = ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(asked), "controller")).get();
        assertTrue(walk.settle(Duration.ofSeconds(1)).texts().toString(), walk.texts().contains("订单管理"));
    }

    @Test
    public void theShopDashboardJumpsToTheOrders() {
        AppWalk walk = signIn("13800000001", "abc123").clickText("订单管理");
        assertEquals("OrderListActivity", walk.current.getClass().getSimpleName());
    }

    @Test
    public void theBusinessTypeHomeShowsTheShopAndItsFigures() {
        AppWalk walk = signIn("13800000001", "abc123");
        ((FragmentActivity) walk.current).getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new MainShopBeautyEnterpriseFragment()).commitNow();
        walk.settle(Duration.ofSeconds(2)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("王丽土特产"));
    }
}
