/*
 * Gathers a screen's root layout, a frame, an extended floating action button, a progress bar and
 * a ViewPager2, all fixed once constructed.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class MainPagerBinding {
    public final LinearLayout root;

    public final FrameLayout frame;

    public final ExtendedFloatingActionButton fab;

    public final ProgressBar progress;

    public final ViewPager2 pager;

    /**
     * Each argument has its own type, so the compiler catches any misordering.
     */
    public MainPagerBinding(LinearLayout root, FrameLayout frame, ExtendedFloatingActionButton fab, ProgressBar progress, ViewPager2 pager) {
        this.root = root;
        this.frame = frame;
        this.fab = fab;
        this.progress = progress;
        this.pager = pager;
    }
}
