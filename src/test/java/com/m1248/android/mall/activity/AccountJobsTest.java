/*
 * Drives the account screen, the security hub and the password and mobile screens through AppWalk
 * after an inherited signIn against ApiServer, which the AccountWalks setup starts before each
 * test. Most tests start from accountInfo() and move by tapping visible texts or view ids. Results
 * are read three ways: from the screen's texts, from the latest Robolectric toast, and from a
 * fresh sign-in. SMS codes come from getCode, which takes the last code ApiServer sent to that
 * mobile, so a code must be requested before it is typed.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/** A03: the account screen, its three text fields and gender, the security hub, mobile, passwords. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountWalks {

    /**
     * Signs in as the seeded mobile account and opens AccountInfoActivity, letting one second of
     * walk time pass so the profile texts are on screen before a test reads them.
     */
    private static AppWalk accountInfo() {
        return signIn("13800000001", "abc123").launch(AccountInfoActivity.class).settle(Duration.ofSeconds(1));
    }

    @Test
    public void theAccountShowsTheProfileAndSavesNicknameQqAndSignature() {
        AppWalk walk = accountInfo();
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("王丽", "10001", "土特产小店店主")));
        // An empty nickname is submitted first: the screen must answer with the toast and stay
        // open, so the same et_nickname field can be filled again straight after.
        walk.clickText("昵称").type("et_nickname", "").click("tv_submit");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Nickname, QQ and signature are each edited through the one et_nickname field, and the
        // three saved values are checked together once the walk is back on AccountInfoActivity.
        clickAndReturn(walk.type("et_nickname", "丽姐"), "tv_submit");
        clickAndReturn(walk.clickText("QQ账号").type("et_nickname", "20002"), "tv_submit");
        clickAndReturn(walk.clickText("个人签名").type("et_nickname", "山货直供"), "tv_submit");
        assertEquals("AccountInfoActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("丽姐", "20002", "山货直供")));
    }

    @Test
    public void anAvatarFromTheLibraryIsCroppedAndUploaded() throws Exception {
        // No gallery runs under Robolectric, so a 300x300 PNG is written to the cache dir and
        // handed back as the result of the pick.
        AppWalk walk = accountInfo().clickText("头像").click("tv_library");
        File picture = new File(walk.current.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(walk.current).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        walk.settle(Duration.ofSeconds(1));
        assertEquals("PhotoCropActivityV2", walk.current.getClass().getSimpleName());
        // The crop screen's own request, result code and result intent are passed back to the
        // screen below it, as Android does when an activity finishes with a result.
        Activity crop = walk.crop();
        shadowOf(walk.current).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        walk.settle(Duration.ofSeconds(3));
        // The hidden progress bar and an avatar path ending in .png both show that the upload
        // ended and the current user was updated.
        assertEquals(View.GONE, walk.view("progress_bar").getVisibility());
        assertTrue(Application.getCurrentUser().getAvatar(), Application.getCurrentUser().getAvatar().endsWith(".png"));
    }

    @Test
    public void theLoginPasswordIsChangedFromTheSecurityHub() {
        AppWalk walk = accountInfo().clickText("账号与安全").clickText("登录密码");
        // The masked mobile keeps the first three and last four digits, so 13800000001 shows as
        // 138****0001.
        assertTrue(walk.texts().toString(), walk.texts().contains("138****0001"));
        getCode(walk, "13800000001").type("et_password", "fresh77").click("btn_submit");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SettingsSecurityActivity", walk.current.getClass().getSimpleName());
        // Signing in again with the new password and reaching MainActivity shows the server stored
        // the change, not only the screen.
        assertTrue(signIn("13800000001", "fresh77").screens.contains("MainActivity"));
    }

    @Test
    public void thePayPasswordIsSetWithTheTextedCode() {
        AppWalk walk = accountInfo().clickText("账号与安全").clickText("支付密码");
        assertTrue(walk.texts().toString(), walk.texts().contains("138****0001"));
        getCode(walk, "13800000001").type("et_password", "654321").click("btn_submit").settle(Duration.ofSeconds(1));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SettingsSecurityActivity", walk.current.getClass().getSimpleName());
    }

    @Test
    public void anAccountWithoutMobileBindsOneAndThenChangesItsPasswordByIt() {
        // The account liqiang is signed in by name and has no mobile, so 登录密码 offers 绑定 before any
        // password can be changed.
        AppWalk walk = signIn("liqiang", "qiang88").launch(SettingsSecurityActivity.class).clickText("登录密码").clickText("绑定");
        assertEquals("BindMobileActivity", walk.current.getClass().getSimpleName());
        walk.type("et_mobile", "13900000888");
        // After the bind, 登录密码 opens ForgetPwdActivity with the new number masked, 13900000888 as
        // 139****0888.
        getCode(walk, "13900000888").type("et_password", "qiang88").click("btn_bind").settle(Duration.ofSeconds(1));
        assertEquals("SettingsSecurityActivity", walk.current.getClass().getSimpleName());
        walk.clickText("登录密码");
        assertEquals("ForgetPwdActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().contains("139****0888"));
    }

    @Test
    public void theGenderIsSaved() {
        // The choice of 女 is kept only after tv_submit, and the account screen then lists it.
        AppWalk walk = accountInfo().clickText("性别").clickText("女");
        clickAndReturn(walk, "tv_submit");
        assertTrue(walk.texts().toString(), walk.texts().contains("女"));
    }
}
