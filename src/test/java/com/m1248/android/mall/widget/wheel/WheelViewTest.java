/*
 * Checks how the wheel picker clamps or wraps its selection, tells changing listeners about each
 * move, lays out its rows and turns a drag into a selection. A single wheel over four items, a to
 * d, with three visible rows is carried through every step, so each check starts from the state
 * the step before left.
 */
package com.m1248.android.mall.widget.wheel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.m1248.android.mall.adapter.StringWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void selectionMovesByRowsAndTellsListeners() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        StringWheelAdapter adapter = new StringWheelAdapter(RuntimeEnvironment.getApplication(), new String[]{"a", "b", "c", "d"});
        wheel.setVisibleItems(3);
        wheel.setViewAdapter(adapter);
        // Each change adds its old and new index, two entries per change.
        final List<Integer> changes = new ArrayList<>();
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(oldValue);
                changes.add(newValue);
            }
        });
        wheel.setCurrentItem(2);
        assertEquals(2, wheel.getCurrentItem());
        // The middle row shows the current item.
        assertEquals("c", ((TextView) adapter.getItemViews().get(1)).getText().toString());
        wheel.setCurrentItem(9);
        // 9 is past the end of a wheel that is not cyclic, so it is clamped to the last index, 3.
        assertEquals(3, wheel.getCurrentItem());
        // Past the last item an unseen padding row takes one row's height, not all the room.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        // With item 3 in the middle, the row below it has no item and stays invisible, and the
        // wheel does not stretch to fill the 1000 pixels it may use.
        assertEquals(View.INVISIBLE, wheel.getChildAt(2).getVisibility());
        assertTrue(wheel.getMeasuredHeight() < 1000);
        wheel.setCyclic(true);
        wheel.setCurrentItem(4);
        // Once cyclic, index 4 wraps round to 0 (4 mod 4).
        assertEquals(0, wheel.getCurrentItem());
        // Three changes so far (to 2, to 3, to 0) give six entries; entry 4 is the old value of
        // the last change, 3.
        assertEquals(6, changes.size());
        assertEquals(Integer.valueOf(3), changes.get(4));

        // Dragging up by one row height selects the next item.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, 300);
        // The finger goes from y 250 to 140, 110 pixels up, a little over a third of the 300-pixel
        // wheel that shows three rows, and the selection moves from 0 to 1.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 250, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 140, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 140, 0));
        assertEquals(1, wheel.getCurrentItem());
    }
}
