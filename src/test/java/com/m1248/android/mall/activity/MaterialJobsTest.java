/*
 * Exercises the material screens as a signed-in walk from SignedInWalk: the paged list by tag,
 * editing, deleting and sharing a material, publishing one with linked goods, both tag editors,
 * search, and the entry from the marketing tools. List rows are located by the text they show,
 * climbing from that text's view to the child of the list. Several tests reopen
 * MaterialPagerListActivity at the end, so they check that a change was saved and not only drawn
 * on the open screen.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.mall.AppWalk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest extends SignedInWalk {

    /**
     * The walnut material's description, used both to find its row and to check that the material
     * is listed.
     */
    static final String WALNUT = "新到的野生核桃，个大饱满";

    /** Clicks the view with that id in the list row that shows the text. */
    static void clickInRow(AppWalk walk, String text, String idName) {
        View view = AppWalk.find(walk.current.getWindow().getDecorView(), text, true);
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AppWalk.tap(view.findViewById(walk.current.getResources().getIdentifier(idName, "id", walk.current.getPackageName())));
        walk.settle(Duration.ofSeconds(1));
    }

    /** The list hides its edit icon (MaterialListAdapter, first commit): the edit opens as the row's listener opens it. */
    static void editInRow(AppWalk walk, String text) {
        // The adapter keeps its action listener in a private field, so it is read by reflection;
        // the cast to OnActionListener fails if that field holds anything else.
        AdapterView<?> list = (AdapterView<?>) rowOf(walk, text).getParent();
        Object listener = org.robolectric.util.ReflectionHelpers.getField(list.getAdapter(), "listener");
        ((com.m1248.android.mall.adapter.MaterialListAdapter.OnActionListener) listener).onEditClick(materialInRow(walk, text));
        walk.settle(Duration.ofSeconds(1));
    }

    /** The material of the list row that shows the text, as the list loaded it. */
    static com.m1248.android.model.Material materialInRow(AppWalk walk, String text) {
        View row = rowOf(walk, text);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        // getPositionForView maps the row back to its adapter position and getItemAtPosition
        // returns the object held there, so the values read are those the list loaded rather than
        // those it draws.
        return (com.m1248.android.model.Material) list.getItemAtPosition(list.getPositionForView(row));
    }

    /**
     * Only an AdapterView parent ends this climb, because callers cast the row's parent to
     * AdapterView, so rowOf and the helpers built on it serve AdapterView lists only.
     */
    static View rowOf(AppWalk walk, String text) {
        View view = AppWalk.find(walk.current.getWindow().getDecorView(), text, true);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void materialsListByTagEditAndDeleteOne() {
        open(MaterialPagerListActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains(WALNUT));
        // The walnut material has no images, so its share icon gives a toast and opens no share
        // sheet.
        clickInRow(walk, WALNUT, "iv_share");
        assertEquals("该素材没有可以用于推广的图片哦~", ShadowToast.getTextOfLatestToast());
        editInRow(walk, WALNUT);
        // Typing a new description and pressing the right title button saves the edit; the
        // two-second settle lets the save and the list reload finish before the texts are read.
        walk.type("et_content", "核桃降价了").click("tv_right").settle(Duration.ofSeconds(2)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("核桃降价了"));
        clickInRow(walk, "核桃降价了", "iv_delete");
        // Confirming the dialog deletes the row; the tag is then left with no materials, so the
        // list shows its empty text.
        walk.clickText("删除").settle(Duration.ofSeconds(1)).show();
        assertFalse(walk.texts().contains("核桃降价了"));
        assertTrue(walk.texts().contains("暂无相关素材~"));
    }

    @Test
    public void publishingAMaterialWithItsGoodsListsIt() {
        // Saving an empty form shows the validations in order: first a description or image is
        // required, then linked goods.
        open(MaterialPagerListActivity.class).settle(Duration.ofSeconds(1)).click("tv_add").click("tv_right");
        assertEquals("请上填写素材描述或素材图片~", ShadowToast.getTextOfLatestToast());
        walk.type("et_content", "蜂蜜上新").click("tv_right");
        assertEquals("请选择关联商品~", ShadowToast.getTextOfLatestToast());
        walk.click("ly_add_product").settle(Duration.ofSeconds(1));
        // Picks a goods row in the chooser; clickAndReturn then confirms the choice and comes back
        // to the editor, whose right button publishes the material.
        clickInRow(walk, "野生核桃 500g", "content");
        ShopWalks.clickAndReturn(walk, "tv_right").click("tv_right").settle(Duration.ofSeconds(2)).show();
        assertEquals("MaterialPagerListActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().contains("蜂蜜上新"));
        clickInRow(walk, "蜂蜜上新", "iv_share"); // a material with goods shares its link through the share sheet
        // Tapping the WeChat entry starts an activity in the WeChat package, read from the current
        // activity's recorded starts.
        AppWalk.tap(walk.view("tv_wechat_firend"));
        assertEquals("com.tencent.mm", org.robolectric.Shadows.shadowOf(walk.current).getNextStartedActivity().getPackage());
        walk.settle(Duration.ofSeconds(1)); // the share is reported to the server
        open(MaterialPagerListActivity.class).settle(Duration.ofSeconds(1)); // the list shows no count: read the row's material
        // Reopening the list reloads the materials, so a share count of 1 shows the share report
        // from the earlier step reached the server.
        assertEquals(1, materialInRow(walk, "蜂蜜上新").getShareCount());
    }

    @Test
    public void addingAndDeletingTagsChangesTheTabs() {
        // Opens the tag picker from the add-tag icon and chooses the custom-tag entry.
        open(MaterialPagerListActivity.class).settle(Duration.ofSeconds(1)).click("iv_add_ctg").clickText("自定义");
        walk.click("tv_right");
        assertEquals("请输入标签名称~", ShadowToast.getTextOfLatestToast());
        // A five-character name is refused because tag names are limited to four characters; the
        // two-character name then saves.
        walk.type("tv_name", "五个字的签").click("tv_right");
        assertEquals("标签长度不能超过4个字符~", ShadowToast.getTextOfLatestToast());
        walk.type("tv_name", "秒杀");
        ShopWalks.clickAndReturn(walk, "tv_right");
        assertTrue(walk.texts().toString(), walk.texts().contains("秒杀"));
        walk.click("tv_right");
        // Deletes a seeded tag from its row and confirms it; reopening the list afterwards checks
        // that the added tag stayed and the deleted one is gone.
        clickInRow(walk, "活动", "iv_delete");
        walk.clickText("确定").settle(Duration.ofSeconds(1)).click("tv_right");
        assertFalse(walk.texts().contains("活动"));
        open(MaterialPagerListActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("秒杀"));
        assertFalse(walk.texts().contains("活动"));
    }

    @Test
    public void searchingMaterialsShowsMatchesAndKeepsTheKeyword() {
        // On this screen tv_cancel acts as the search button: with no keyword it only shows a
        // toast, with one it opens the result screen.
        open(SearchMaterialInputActivity.class).click("tv_cancel");
        assertEquals("请输入您想要搜索的素材~", ShadowToast.getTextOfLatestToast());
        walk.type("et_input", "核桃").click("tv_cancel").settle(Duration.ofSeconds(1)).show();
        assertEquals("SearchMaterialResultActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().contains(WALNUT));
        open(SearchMaterialInputActivity.class).settle(Duration.ofSeconds(1));
        // Reopening the input screen shows the last keyword, so the keyword was kept across
        // screens.
        assertTrue(walk.texts().toString(), walk.texts().contains("核桃"));
    }

    @Test
    public void marketingToolsOpenTheMaterialNote() {
        open(MarketingToolActivity.class).click("ly_material_note").settle(Duration.ofSeconds(1));
        assertEquals("MaterialPagerListActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().contains("新品"));
    }

    @Test
    public void oldTagManagerDeletesATag() {
        // The old tag manager takes its tags as a parcelable list in the intent, so the test
        // builds the two tags itself.
        java.util.ArrayList<com.m1248.android.mall.model.material.Category> tags = new java.util.ArrayList<>();
        tags.add(new com.m1248.android.mall.model.material.Category("新品", 1));
        tags.add(new com.m1248.android.mall.model.material.Category("活动", 2));
        walk.open(intent(MaterialCategoryMgrActivity.class).putParcelableArrayListExtra(MaterialCategoryMgrActivity.EXTRA_DATA_KEY, tags));
        walk.click("tv_right").settle(Duration.ofSeconds(1));
        // The delete icon sits in the same parent as the tag's text view.
        View delete = ((View) AppWalk.find(walk.current.getWindow().getDecorView(), "活动", true).getParent()).findViewById(com.m1248.android.mall.R.id.iv_delete);
        // The delete is reached by dispatching a down and an up touch to the activity ten pixels
        // right of and below the icon's top-left corner on screen, so the events pass through the
        // views' own touch handling.
        int[] at = new int[2];
        delete.getLocationOnScreen(at);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            walk.current.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + 10, at[1] + 10, 0));
        }
        // The short settle lets the confirmation dialog appear before its confirm text is clicked.
        walk.settle(Duration.ofMillis(500)).clickText("确定").settle(Duration.ofSeconds(1));
        assertFalse(walk.texts().contains("活动"));
        // Reopening the paged list checks that the deletion reached the saved tags.
        open(MaterialPagerListActivity.class).settle(Duration.ofSeconds(1));
        assertFalse(walk.texts().toString(), walk.texts().contains("活动"));
    }
}
