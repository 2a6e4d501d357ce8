/*
 * Robolectric tests run the shop owner's jobs: editing shop info, picking the shop location on
 * wheels, the three-step mobile change, the add/share popup menu, individual and company
 * verification, a rejected verification, and screens that read seeded shop state. Most tests sign
 * in with ShopWalks.signInOwner and drive an AppWalk. Saved values are then read back through
 * ApiService from the API server, so the checks cover what was stored as well as what is shown.
 * Some tests edit the server seed through WalletJobsTest.signIn before signing in. pickImage is
 * shared with ShopSetupJobsTest and fakes the image selector's answer to whatever screen asked for
 * it.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.ShopOperationDialog;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.model.BusinessLicence;
import com.m1248.android.mall.widget.wheel.WheelView;
import com.m1248.android.model.address.ShopAddress;
import com.m1248.android.model.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** A05 shop info, location, mobile, verification and the add/share menu: the jobs as a shop owner runs them. */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoJobsTest extends ShopWalks {

    private AppWalk shopInfo() throws Exception {
        // Signs in the owner before launching, so ShopInfoActivity loads that owner's shop. The 1
        // s settle lets the loaded values show.
        signInOwner();
        return new AppWalk(System.out).launch(ShopInfoActivity.class).settle(Duration.ofSeconds(1));
    }

    @Test
    public void theDescriptionQqAndContactMobileAreSavedAndShown() throws Exception {
        AppWalk walk = shopInfo();
        // Each row opens an edit screen. Its et_content is typed into and submitted through
        // clickAndReturn.
        clickAndReturn(walk.click("ly_desc").type("et_content", "山货直供，产地发货"), "tv_submit");
        clickAndReturn(walk.click("ly_qq").type("et_content", "88886666"), "tv_submit");
        // A 7-digit mobile is refused with the 11-digit toast, and the edit screen stays open.
        walk.click("ly_contact_mobile").type("et_content", "1390000").click("tv_submit");
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        // the delete icon clears the field
        assertEquals("", ((TextView) walk.click("iv_delete").view("et_content")).getText().toString());
        // The full 11-digit number then goes through.
        clickAndReturn(walk.type("et_content", "13900000009"), "tv_submit");
        // All three edited values show on the info screen.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("山货直供，产地发货", "88886666", "13900000009")));
    }

    @Test
    public void aPickedLogoIsCroppedUploadedAndSaved() throws Exception {
        AppWalk walk = shopInfo();
        // Keeps the info screen, because walk.current moves on to the selector and then the crop
        // screen.
        Activity info = walk.current;
        // After the picked image is delivered, the info screen opens the crop screen.
        pickImage(walk, "ly_logo");
        assertEquals("PhotoCropActivityV2", walk.current.getClass().getSimpleName());
        Activity crop = walk.crop();
        // Hands the crop result back to the info screen by hand. Robolectric does not deliver
        // activity results between screens by itself.
        shadowOf(info).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The 3 s settle leaves time for the cropped logo to upload and be saved.
        walk.settle(Duration.ofSeconds(3));
        // The info screen sets RESULT_OK after the save, and the stored shop's logo then ends in
        // .png.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertTrue(Application.getShop().getLogo(), Application.getShop().getLogo().endsWith(".png"));
    }

    @Test
    public void theShopLocationIsPickedOnTheWheelsSavedAndShown() throws Exception {
        // Opens the location editor and then its area wheels.
        AppWalk walk = shopInfo().click("ly_location").click("ly_address").settle(Duration.ofSeconds(1));
        ((WheelView) walk.view("wv_province")).setCurrentItem(1);
        ((WheelView) walk.settle(Duration.ofSeconds(1)).view("wv_district")).setCurrentItem(1);
        // Only the province and district wheels are moved to index 1. The city wheel is left where
        // it stands, and done writes the chosen area.
        walk.settle(Duration.ofSeconds(1)).click("tv_done");
        assertEquals("浙江省杭州市西湖区", ((TextView) walk.view("tv_address")).getText().toString());
        // The street is typed and submitted, and the screen returns to ShopInfoActivity with area
        // and street joined.
        clickAndReturn(walk.type("et_content", "文三路8号"), "tv_submit");
        assertEquals("ShopInfoActivity", walk.current.getClass().getSimpleName());
        assertEquals("浙江省杭州市西湖区文三路8号", ((TextView) walk.view("tv_address")).getText().toString());
        // The address is read back from the server, so the check covers the saved district id as
        // well as the shown text.
        ShopAddress saved = HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class)
                .getShopSettingsInfo(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData().getShop().getAddress();
        assertEquals(330106, saved.getDistrictId());
        // opened again, the screen shows the saved area and street
        walk.click("ly_location");
        assertEquals("浙江省杭州市西湖区 文三路8号", ((TextView) walk.view("tv_address")).getText() + " " + ((TextView) walk.view("et_content")).getText());
        // and tapped, the wheels open on the saved area: each shows it in its middle row
        walk.click("ly_address").settle(Duration.ofSeconds(1));
        // Child 2 of each wheel is its middle row, per the comment above. The tv_value of that row
        // is collected for each wheel in order.
        java.util.List<CharSequence> shown = new ArrayList<>();
        for (String wheel : new String[]{"wv_province", "wv_city", "wv_district"}) {
            shown.add(((TextView) ((WheelView) walk.view(wheel)).getChildAt(2).findViewById(R.id.tv_value)).getText());
        }
        assertEquals("[浙江省, 杭州市, 西湖区]", shown.toString());
    }

    @Test
    public void theShopMobileChangeWalksItsThreeSteps() throws Exception {
        signInOwner();
        // The shop is built locally, with its communication JSON holding only the mobile. It is
        // passed as an extra, so step one shows it without loading anything.
        Shop shop = new Shop();
        shop.setCommunication("{\"mobile\":\"13800000001\"}");
        AppWalk walk = new AppWalk(System.out).open(new Intent(RuntimeEnvironment.getApplication(),
                ShopMobileStepOneActivity.class).putExtra(ShopMobileStepOneActivity.EXTRA_SHOP, shop));
        // The mobile shows masked, with its first three and last four digits kept.
        assertTrue(walk.texts().toString(), walk.texts().contains("138****0001"));
        // Step one's submit leads to a screen stating the code was sent to the masked number.
        walk.click("tv_submit");
        assertTrue(walk.texts().toString(), walk.texts().contains("验证码已发送至138****0001"));
        // Asks for a code and submits, which reaches step three.
        walk.click("tv_get_code").click("tv_submit");
        assertEquals("ShopMobileStepThreeActivity", walk.current.getClass().getSimpleName());
    }

    @Test
    public void theAddShareMenuHandsTheChoiceOnAndCloses() throws Exception {
        AppWalk walk = shopInfo();
        // A one-element array lets the anonymous listener record which choice it was given.
        final String[] chosen = new String[1];
        ShopOperationDialog menu = new ShopOperationDialog(walk.current, new ShopOperationDialog.ShopOperationListener() {
            public void onAdd() { chosen[0] = "add"; }
            public void onShare() { chosen[0] = "share"; }
        });
        // The menu is shown against the action bar and the logo view.
        menu.show(walk.view("action_bar"), walk.view("iv_logo"));
        walk.settle(Duration.ofMillis(300));
        assertTrue(menu.isVisible());
        // The popup is taken from the application's shadow as the latest one shown, since the
        // dialog object does not expose it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping share must call onShare and also close the menu.
        AppWalk.tap(popup.getContentView().findViewById(com.m1248.android.mall.R.id.tv_share));
        walk.settle(Duration.ofMillis(300));
        assertEquals("share", chosen[0]);
        assertFalse(menu.isVisible());
    }

    @Test
    public void theShopIsVerifiedAsAnIndividualMerchantWithATextedCode() throws Exception {
        signInOwner();
        AppWalk walk = new AppWalk(System.out).launch(ShopAuthStepOneActivity.class).settle(Duration.ofSeconds(2));
        // choose picks the merchant type from the list dialog. The area is taken by pressing done
        // on the wheels as they open.
        ShopSetupJobsTest.choose(walk.clickText("商户类型"), "个体商户").type("et_name", "王丽土特产店").type("et_num", "92330106MA01").clickText("所在地区")
                .settle(Duration.ofSeconds(1)).click("tv_done").type("et_street", "文三路8号").type("et_contact_name", "王丽")
                .type("et_contact_mobile", "1380000").clickText("下一步");
        assertEquals("联系电话格式不合法，请重新输入~", ShadowToast.getTextOfLatestToast());
        // Keeps the area the wheels gave, to look for it again after verification.
        String area = ((TextView) walk.view("tv_area")).getText().toString();
        // The mobile is corrected, the licence picture picked, and the form moves on.
        pickImage(walk.type("et_contact_mobile", "13800000001"), "iv_bl_image").clickText("下一步");
        // The owner name and both ID pictures are filled, and submitting leads to the code screen.
        pickImage(pickImage(walk.type("et_owner_name", "王丽"), "iv_id_1"), "iv_id_2").click("tv_submit").settle(Duration.ofSeconds(1));
        // The texted code is taken from the API server's last SMS for the owner's mobile.
        walk.type("et_code", standin.server.ApiServer.lastSmsCode("13800000001")).click("btn_submit").settle(Duration.ofSeconds(1));
        assertEquals("ShopAuthSubmitResultActivity", walk.current.getClass().getSimpleName());
        // Confirming the result and opening the shop hub shows the under-review status.
        walk.click("tv_ok").launch(ShopMgrActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("审核中"));
        // the first verification's licence holds the picked area
        walk.launch(ShopAuthStepOneActivity.class).settle(Duration.ofSeconds(2));
        // The non-empty check matters: an empty area could match an empty text on the screen.
        assertTrue(area + walk.texts(), !area.isEmpty() && walk.texts().contains(area));
    }

    @Test
    public void theShopIsVerifiedAsACompanyAndTheResultShowsItSubmitted() throws Exception {
        // With the choreographer paused, frame callbacks run only as the walk advances the clock.
        ShadowChoreographer.setPaused(true);
        signInOwner();
        AppWalk walk = new AppWalk(System.out).launch(ShopAuthActivity.class).settle(Duration.ofSeconds(1));
        // Submitting without the licence picture is refused with the upload toast.
        walk.type("et_company_name", "王丽商贸有限公司").type("et_business_license", "91330106MA02").type("et_legal_person", "王丽")
                .click("tv_submit");
        assertEquals("请先上传您的营业执照！", ShadowToast.getTextOfLatestToast());
        // Each picture pick is followed by a tap on tv_original on the screen that shows next.
        pickImage(walk, "iv_business_license").click("tv_original");
        pickImage(walk, "iv_idcard_font").click("tv_original");
        pickImage(walk, "iv_idcard_back").click("tv_original");
        // Asks for a code and types the one the API server recorded for the owner's mobile.
        walk.click("tv_get_code").settle(Duration.ofSeconds(1)).type("et_code", standin.server.ApiServer.lastSmsCode("13800000001"))
                .click("tv_submit").settle(Duration.ofSeconds(2));
        // A successful submit finishes the screen. Reopening it then shows the submitted state.
        assertTrue(walk.current.isFinishing());
        walk.launch(ShopAuthActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("认证信息已提交"));
        // the pictures were uploaded: the licence holds the stand-in's addresses, not the phone's paths
        BusinessLicence licence = new Gson().fromJson(HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class)
                .getShopMgr(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData().getShop().getBusinessLicence(),
                BusinessLicence.class);
        // Each licence image must be a server address under files/, not a local path, which shows
        // it was uploaded.
        for (String image : new String[]{licence.getBLImage(), licence.getIDFrontImage(), licence.getIDBackImage()}) {
            assertTrue(image, image.startsWith(AppConstants.getApiBaseUrl() + "files/"));
        }
    }

    @Test
    public void aRejectedVerificationShowsTheReasonAndOffersToVerifyAgain() throws Exception {
        // Edits the seed before sign-in so the first shop carries a licence, a verify status and
        // an opinion, which the screen shows as a failed verification.
        WalletJobsTest.signIn(seed -> {
            com.google.gson.JsonObject shop = seed.getAsJsonArray("shops").get(0).getAsJsonObject();
            shop.addProperty("businessLicence", "{\"type\":10,\"companyName\":\"王丽土特产店\"}");
            shop.getAsJsonObject("verify").addProperty("status", 160);
            shop.getAsJsonObject("verify").addProperty("opinion", "营业执照照片模糊");
        });
        AppWalk walk = new AppWalk(System.out).launch(ShopAuthStepOneActivity.class).settle(Duration.ofSeconds(2));
        assertTrue(walk.texts().toString(), walk.texts().contains("失败原因：营业执照照片模糊"));
        // Choosing to verify again shows the input form, hides the result, and labels the submit
        // as the next step.
        walk.click("tv_re_auth").settle(Duration.ofMillis(300));
        assertEquals(android.view.View.VISIBLE, walk.view("sv_input").getVisibility());
        assertEquals(android.view.View.GONE, walk.view("rl_result").getVisibility());
        assertEquals("下一步", ((TextView) walk.view("tv_submit")).getText().toString());
        // the company verification screen shows the same result and opens its empty form
        walk.launch(ShopAuthActivity.class).settle(Duration.ofSeconds(1)).click("tv_re_auth").settle(Duration.ofMillis(300));
        assertEquals("", ((TextView) walk.view("et_company_name")).getText().toString());
        assertTrue(walk.view("tv_submit").isShown());
    }

    @Test
    public void theShopAnswersCarryTheServiceClockTheLicenceThePickedBrandsAndTheMobile() throws Exception {
        // The service ends at the last second of the day ten days from today.
        String end = java.time.LocalDate.now().plusDays(10) + " 23:59:59";
        // The seed puts the shop in service until that end, marks it verified, gives it a licence,
        // and records a template application with one picked brand.
        WalletJobsTest.signIn(seed -> {
            com.google.gson.JsonObject shop = seed.getAsJsonArray("shops").get(0).getAsJsonObject();
            shop.addProperty("useStatus", 30);
            shop.addProperty("useEnd", end);
            shop.getAsJsonObject("verify").addProperty("status", 200);
            shop.addProperty("businessLicence", "{\"number\":\"91330106MA02\",\"companyName\":\"王丽商贸有限公司\",\"legalPerson\":\"王丽\"}");
            shop.add("templateApply", new com.google.gson.JsonParser().parse("{\"template\":3,\"info\":{\"brand\":\"2\"}}"));
        });
        // the remaining time counts from the server's clock
        AppWalk walk = new AppWalk(System.out).launch(com.m1248.android.mall.activity.template.TemplateServicePayActivity.class).settle(Duration.ofSeconds(1));
        // The shown remaining days must be exactly 10.
        assertTrue(walk.texts().toString(), walk.texts().contains("剩余天数 | 10天"));
        walk.launch(ShopAuthActivity.class).settle(Duration.ofSeconds(1));
        // The company screen shows the seeded licence number.
        assertTrue(walk.texts().toString(), walk.texts().contains("91330106MA02"));
        walk.open(new Intent(RuntimeEnvironment.getApplication(), com.m1248.android.mall.activity.signup.CompleteMallTemplateActivity.class)
                .putExtra("key_template", com.m1248.android.mall.model.MallTemplate.BeautyEnterprise.getValue())).settle(Duration.ofSeconds(1));
        // Only the brand named in the seeded template application shows. Another seeded brand does
        // not.
        assertTrue(walk.texts().toString(), walk.texts().contains("狮峰") && !walk.texts().contains("山里红"));
        // Saves a new contact mobile, then fetches the shop from the server to feed the mobile
        // change screen.
        clickAndReturn(walk.launch(ShopInfoActivity.class).settle(Duration.ofSeconds(1)).click("ly_contact_mobile").type("et_content", "13900000009"), "tv_submit");
        Shop shop = HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class)
                .getShopSettingsInfo(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData().getShop();
        walk.open(new Intent(RuntimeEnvironment.getApplication(), ShopMobileStepOneActivity.class).putExtra(ShopMobileStepOneActivity.EXTRA_SHOP, shop));
        // The masked new number shows that the server's shop answer carries the changed mobile.
        assertTrue(walk.texts().toString(), walk.texts().contains("139****0009"));
    }

    /** Picks a fresh picture on the image selector the view opens, as a finger in its grid does. */
    static AppWalk pickImage(AppWalk walk, String idName) throws Exception {
        // Keeps the screen that asks, because the click moves walk.current to the image selector.
        Activity screen = walk.current;
        // A fresh temp file on each call, so several picks on one screen get different paths.
        File picture = File.createTempFile("pick", ".png", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        walk.click(idName);
        // Delivers the selector's answer to the asking screen, keyed "select_result" with the one
        // path. The selector's own intent serves as the request.
        shadowOf(screen).receiveResult(walk.current.getIntent(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        // Finishing the selector returns the walk to the asking screen, or to whatever it opened
        // in response.
        walk.current.finish();
        return walk.settle(Duration.ofSeconds(1));
    }
}
