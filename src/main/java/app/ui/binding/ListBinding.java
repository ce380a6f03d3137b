/*
 * Bundles a RecyclerView with its fast-scroller indicator and thumb views and a toolbar, so a
 * screen can reach them through one object.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

public final class ListBinding {
    public final RecyclerView list;

    public final FastScrollerView fastScroller;

    public final FastScrollerThumbView fastScrollerThumb;

    public final Toolbar toolbar;

    /**
     * Every parameter has a distinct type, so a misordered call fails to compile rather than
     * binding the wrong widget.
     */
    public ListBinding(LinearLayout rootLayout, RecyclerView list, FastScrollerView fastScroller, FastScrollerThumbView fastScrollerThumb, Toolbar toolbar) {
        this.list = list;
        this.fastScroller = fastScroller;
        this.fastScrollerThumb = fastScrollerThumb;
        this.toolbar = toolbar;
    }
}
