/* Stand-in for the indicator fast scroller library (not served): a plain view the bindings hold. */
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FastScrollerThumbView extends View {
    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
