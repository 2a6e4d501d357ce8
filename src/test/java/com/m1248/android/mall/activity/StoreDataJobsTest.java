/*
 * Checks two branch-store screens for the owner signed in by SignedInWalk. The statistics list
 * must show the head office figure and each seeded branch store as it is scrolled, and the store
 * list must narrow to the one store whose name matches a search. Both tests read the screen's
 * texts and print them when an assertion fails.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.m1248.android.mall.activity.data.DataStatisticsActivity;
import com.m1248.android.mall.activity.store.StoreMgrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** A23: the figures of the branch stores and their list. */
@RunWith(RobolectricTestRunner.class)
public class StoreDataJobsTest extends SignedInWalk {

    @Test
    public void theStatisticsShowTheHeadOfficeAndEachStore() {
        // The head office row must read 103.00 under 总店; the whole text list goes into the failure
        // message.
        List<String> texts = open(DataStatisticsActivity.class).settle(Duration.ofSeconds(1)).texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("103.00", "总店")));
        ((ListView) walk.view("list_view")).setSelection(1);
        assertTrue(walk.settle(Duration.ofMillis(300)).show().texts().contains("王丽土特产·城东店"));
        ((ListView) walk.view("list_view")).setSelection(2);
        assertTrue(walk.settle(Duration.ofMillis(300)).show().texts().contains("王丽土特产·西湖店"));
    }

    @Test
    public void storesAreSearchedByName() {
        open(StoreMgrActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("王丽土特产·城东店", "王丽土特产·西湖店")));
        // The query carries spaces on both sides and must still match; tv_cancel is clicked after
        // typing, and afterwards only the 西湖 store may remain.
        walk.type("et_input", " 西湖 ").click("tv_cancel").settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("王丽土特产·西湖店"));
        assertFalse(walk.texts().contains("王丽土特产·城东店"));
    }
}
