/*
 * Robolectric tests for the shared screens many other screens open: saving a previewed image,
 * cropping several photos in turn, sharing goods to WeChat, and picking images from a gallery.
 * Each test writes small PNG files into the app cache with picture and drives the screens through
 * the walk inherited from SignedInWalk. Work that runs in the background is waited on with await,
 * which polls a condition between short settles. The upload and the goods detail both go to the
 * API server at AppConstants.getApiBaseUrl(). Gallery stands in for the media store's image table,
 * and its static path list must be filled before the selector opens.
 */
package com.m1248.android.mall.activity;

import com.m1248.android.mall.AppWalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.base.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A22: the pickers, image screens and share dialogs that many screens use. */
@RunWith(RobolectricTestRunner.class)
public class SharedPickersJobsTest extends SignedInWalk {

    /**
     * Writes a blank 200x100 PNG under the given name in the cache dir and returns its absolute
     * path. Calling it again with the same name rewrites the same file with the same bytes, so
     * tests can compare both paths and lengths across calls.
     */
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Lets the app run until the condition holds (up to 15 s: the machine may be slow). */
    private void await(java.util.function.BooleanSupplier condition) {
        // 75 rounds of 200 ms make the 15 s ceiling. When time runs out it returns without
        // failing, so the caller's next assertion is what reports it.
        for (int i = 0; i < 75 && !condition.getAsBoolean(); i++) {
            walk.settle(Duration.ofMillis(200));
        }
    }

    /**
     * A bare, fully set-up Activity used only as the launching context. Its shadow records the
     * next intent it starts, so the tests can open that screen themselves.
     */
    private static Activity launcher() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aPreviewedImageIsSavedToThePictures() throws Exception {
        // The picture is uploaded through the real API client so the preview gets a server URL to
        // save. The other parts are the category, the access token and the user id, all sent as
        // text bodies.
        ApiService api = HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class);
        String url = api.commonUploadImage(RequestBody.create(MediaType.parse("image/png"), java.nio.file.Files.readAllBytes(new File(picture("a.png")).toPath())),
                RequestBody.create(null, "goods"), RequestBody.create(null, Application.getAccessToken()),
                RequestBody.create(null, "" + Application.getCurrentUserId())).execute().body().getData().getUrl();
        Activity from = launcher();
        // Index 1 opens the preview on the uploaded URL. The first entry is a path that does not
        // exist, so the pager holds two images and starts on the second.
        ImagePreviewActivity.launchUrls(from, Arrays.asList("/none.png", url), 1);
        // The first tap on save only asks for the storage permission.
        walk.open(shadowOf(from).getNextStartedActivity()).click("tv_save");
        // without the storage permission the first tap asks for it; once granted, the user taps save again
        walk.grantRequestedPermissions().click("tv_save");
        // "2/2" shows the pager still sits on the second image once the save runs.
        assertTrue(walk.texts().toString(), walk.texts().contains("2/2"));
        // the save writes the picture into the pictures folder, then hands it to the media store: the written file is checked
        File saved = new File(AppConstants.PICTURES_DIR, com.midatia.common.kit.util.HashUtils.hash(url) + ".jpg");
        // The save runs in the background, so the test waits for the file named by the hash of the
        // URL to have any bytes.
        await(() -> saved.length() > 0);
        // The saved file has the same length as the uploaded PNG, which shows the bytes arrived
        // unchanged.
        assertEquals(new File(picture("a.png")).length(), saved.length());
    }

    @Test
    public void severalPhotosAreCroppedOneAfterAnother() throws Exception {
        // Both picture paths go in under KEY_IMAGES. The 2 s settle lets the crop screen load the
        // first image.
        Activity crop = walk.open(intent(PhotoCropActivityV2.class).putStringArrayListExtra(PhotoCropActivityV2.KEY_IMAGES,
                new ArrayList<>(Arrays.asList(picture("a.png"), picture("b.png"))))).settle(Duration.ofSeconds(2)).current;
        // Done on the first image moves on to the second, so the counter and button then read as
        // the last step.
        walk.click("btn_done").settle(Duration.ofSeconds(2));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("裁剪(2/2)", "完成")));
        walk.click("btn_done").settle(Duration.ofSeconds(1));
        // The result intent carries the cropped paths under the same key, one for each input. The
        // second path must exist on disk.
        ArrayList<String> cropped = shadowOf(crop).getResultIntent().getStringArrayListExtra(PhotoCropActivityV2.KEY_IMAGES);
        assertEquals(2, cropped.size());
        assertTrue(new File(cropped.get(1)).exists());
    }

    @Test
    public void goodsAreSentToWechatFromTheInviteDialog() {
        Activity from = launcher();
        // The goods detail is started from the plain launcher and then opened from its recorded
        // intent.
        ActivityNavigator.openGoodsDetail(from, 1, 1);
        // Taps share on the detail screen, then the WeChat friend entry in the dialog that
        // appears.
        AppWalk.tap(walk.open(shadowOf(from).getNextStartedActivity()).settle(Duration.ofSeconds(1)).click("tv_share").view("tv_wechat_firend"));
        // The share intent is started on the application context, so the application's shadow is
        // the one that records it.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        // The shared text must begin with the recommendation prefix followed by the seeded goods
        // title.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("推荐你看看这个：野生核桃 500g"));
    }

    /** The device's gallery: the media store's image table, holding the paths it is given. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Static and shared by every use of the provider, so each test clears it before filling
         * it.
         */
        static final ArrayList<String> PATHS = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection and order and returns one row per stored path, each holding
         * only the path.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (String path : PATHS) cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void twoGalleryImagesArePickedPreviewedAndReturned() throws Exception {
        // Clears the paths left by any earlier test before adding this test's three pictures.
        Gallery.PATHS.clear();
        Gallery.PATHS.addAll(Arrays.asList(picture("a.png"), picture("b.png"), picture("c.png")));
        // Registers the provider under the MediaStore authority, so the selector's image query
        // lands here instead of on a real gallery.
        Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
        Activity picker = walk.open(intent(com.m1248.android.mall.activity.imageselector.MultiImageSelectorActivity.class)
                .putExtra(com.m1248.android.mall.activity.imageselector.MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false)).current;
        // The GridView sits two levels down, as the first child of the first child of image_grid.
        android.widget.GridView grid = (android.widget.GridView) ((android.view.ViewGroup) ((android.view.ViewGroup) walk.view("image_grid")).getChildAt(0)).getChildAt(0);
        // Waits until all three gallery rows have become grid cells.
        await(() -> grid.getChildCount() == 3);
        // Child 1 of a cell selects it, so the first and third pictures are picked. Child 0 of the
        // third cell then opens the preview on it.
        AppWalk.tap(((android.view.ViewGroup) grid.getChildAt(0)).getChildAt(1));
        AppWalk.tap(((android.view.ViewGroup) grid.getChildAt(2)).getChildAt(1));
        AppWalk.tap(((android.view.ViewGroup) grid.getChildAt(2)).getChildAt(0));
        walk.awaitScreen().settle(Duration.ofSeconds(1));
        // The preview shows the third of three images, and the confirm label counts the two picks.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("3/3", "确定(2/9)")));
        // The right action is tapped on the preview and then on the picker. After that, the
        // picker's result is set.
        walk.click("tv_right").settle(Duration.ofSeconds(1)).click("tv_right").settle(Duration.ofSeconds(1));
        // The result lists the picks in grid order, a then c. Comparing against picture() works
        // because it returns the same paths.
        assertEquals(Arrays.asList(picture("a.png"), picture("c.png")),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(com.m1248.android.mall.activity.imageselector.MultiImageSelectorActivity.RESULT_EXTRA));
    }
}
