/*
 * Drives the account screens under Robolectric through AppWalk: registering from the welcome
 * guide, opening the contract link, refusing a wrong texted code, resetting a forgotten password,
 * and checking that a destroyed AddBrandActivity leaves AreaManager's static callback list. Each
 * test starts its own walk and asserts on the simple class name of the current activity, on the
 * latest toast, or on texts of the screen. Codes and the screen sign-in come from the AccountWalks
 * base, and the server started there is what the texted codes and new passwords are checked
 * against.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.activity.signup.AddBrandActivity;
import com.m1248.android.mall.area.AreaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** A01: register from the intro guide, read the contract, reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobsTest extends AccountWalks {

    @Test
    public void registeringWithTheTextedCodeSignsInAndOpensShopCreation() {
        AppWalk walk = new AppWalk(System.out).launch(WelcomeGuideActivity.class);
        // the buttons show on the guide's last page
        ((ViewPager) walk.view("pager")).setCurrentItem(2);
        // Settling lets the pager finish moving to its last page, so tv_register is laid out
        // before the click.
        walk.settle(Duration.ofMillis(300)).click("tv_register");
        assertEquals("SignUpActivity", walk.current.getClass().getSimpleName());
        TextView protocol = (TextView) walk.view("tv_protocol");
        Spanned text = (Spanned) protocol.getText();
        // The contract link is a ClickableSpan inside tv_protocol's text, not a view of its own,
        // so the first span is found and its onClick called as a tap on that text would; this
        // throws if the text carries no span.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(protocol);
        walk.settle(Duration.ofMillis(300));
        assertEquals("SimpleWebViewActivity", walk.current.getClass().getSimpleName());
        // Finishing the web view brings the walk back to SignUpActivity, where the mobile number
        // is typed next.
        walk.current.finish();
        walk.settle(Duration.ofMillis(300)).type("et_mobile", "13900000999");
        // awaitScreen waits for whatever screen the sign-up opens, which must be
        // CreateShopActivity for an account that has no shop.
        getCode(walk, "13900000999").type("et_password", "new888").click("btn_sign_up").awaitScreen();
        assertEquals("CreateShopActivity", walk.current.getClass().getSimpleName());
        // the new account signs in
        walk = signIn("13900000999", "new888");
        // Signing in afresh reaching shop creation again shows the account was stored on the
        // server.
        assertEquals("CreateShopActivity", walk.current.getClass().getSimpleName());
    }

    @Test
    public void aWrongCodeIsRefused() {
        AppWalk walk = new AppWalk(System.out).launch(SignUpActivity.class).type("et_mobile", "13900000999");
        // The code typed over the texted one ends in x, so the server must reject it; the screen
        // stays and shows the 验证码错误 toast.
        getCode(walk, "13900000999").type("et_code", "000000x").type("et_password", "new888")
                .click("btn_sign_up").settle(Duration.ofSeconds(1));
        assertEquals("SignUpActivity", walk.current.getClass().getSimpleName());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // iv_clear_code empties the code field, which is read back as an empty string below.
        walk.click("iv_clear_code");
        assertEquals("", ((TextView) walk.view("et_code")).getText().toString());
        walk.click("iv_back");
        // the back arrow slides the screen away (SlideHelper) as the phone draws its frames: the walk draws them here
        Canvas frame = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        // Each draw gives the slide one frame; the loop stops once the activity is finishing or
        // after ten rounds of 100 ms, so a stuck animation fails the assertion instead of hanging.
        for (int i = 0; i < 10 && !walk.current.isFinishing(); i++) {
            walk.current.getWindow().getDecorView().draw(frame);
            walk.settle(Duration.ofMillis(100));
        }
        assertTrue(walk.current.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() {
        AppWalk walk = new AppWalk(System.out).launch(SignInActivity.class).click("tv_forget_pwd")
                .type("et_mobile", "13800000001");
        // The reset screen uses the same et_mobile and et_password ids as sign-up but submits with
        // btn_submit, and ends back on SignInActivity.
        getCode(walk, "13800000001").type("et_password", "fresh77").click("btn_submit").settle(Duration.ofSeconds(1));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SignInActivity", walk.current.getClass().getSimpleName());
        // Reaching MainActivity with the new password proves the server kept the change.
        assertTrue(signIn("13800000001", "fresh77").screens.contains("MainActivity"));
    }

    @Test
    public void aClosedAddBrandScreenIsNoLongerHeldByTheAreaManager() throws Exception {
        // signInOwner puts the token and user into Application before the screen is built.
        signInOwner();
        ActivityController<AddBrandActivity> brand = Robolectric.buildActivity(AddBrandActivity.class).setup();
        // setup runs the screen up to resumed; pause, stop and destroy follow the real order,
        // after which the list read by reflection must not hold this activity instance.
        brand.pause().stop().destroy();
        assertFalse(((java.util.List<?>) ReflectionHelpers.getStaticField(AreaManager.class, "mCallbacks")).contains(brand.get()));
    }
}
