/*
 * Holds the widgets of a list screen: a RecyclerView with fast-scroller indicator and thumb, a
 * toolbar and an extended floating action button, each fixed once constructed.
 */
package app.ui.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

public final class ListScreenBinding {
    public final RecyclerView list;

    public final FastScrollerView fastScroller;

    public final FastScrollerThumbView fastScrollerThumb;

    public final Toolbar toolbar;

    public final ExtendedFloatingActionButton fab;

    /**
     * No two parameters share a type, so the compiler rejects any argument swap instead of letting
     * a widget land in the wrong field.
     */
    public ListScreenBinding(CoordinatorLayout rootLayout, RecyclerView list, FastScrollerView fastScroller, FastScrollerThumbView fastScrollerThumb, Toolbar toolbar, ExtendedFloatingActionButton fab) {
        this.list = list;
        this.fastScroller = fastScroller;
        this.fastScrollerThumb = fastScrollerThumb;
        this.toolbar = toolbar;
        this.fab = fab;
    }
}
