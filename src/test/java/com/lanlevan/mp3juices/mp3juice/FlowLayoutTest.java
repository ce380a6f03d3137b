/*
 * Lays three 100-pixel-wide children into a FlowLayout exactly 250 pixels wide, with no limit on
 * its height, and checks that two fit side by side and the third wraps to a second row.
 */
package com.lanlevan.mp3juices.mp3juice;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void childrenWrapIntoRowsThatStackByTheirTallest() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication(), null);
        int[] heights = {40, 60, 30};
        for (int height : heights) {
            View child = new View(RuntimeEnvironment.getApplication());
            flow.addView(child, new ViewGroup.MarginLayoutParams(100, height));
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 250, flow.getMeasuredHeight());
        // Two children take 200 of the 250 pixels, so the third wraps; the first row is as tall as
        // its tallest child, max(40, 60) = 60, and the second row's 30 on top gives 90.
        assertEquals(90, flow.getMeasuredHeight());
        assertEquals(2, flow.rows.size());
        assertEquals(100, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(60, flow.getChildAt(2).getTop());
    }
}
