/*
 * Holds a header strip's widgets: prev, next and menu buttons, title and subtitle texts, two
 * layouts, a progress bar and a TabLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {
    public final LinearLayout container;

    public final LinearLayout controlsContainer;

    public final ImageButton menuButton;

    public final ImageButton nextButton;

    public final ImageButton prevButton;

    public final ProgressBar progress;

    public final TextView subtitleText;

    public final TabLayout tabs;

    public final TextView titleText;

    public final View view;

    /**
     * Three ImageButton, two LinearLayout and two TextView parameters share types, so a swap
     * within a group compiles silently; the order is view, prev, next, container, title, subtitle,
     * controlsContainer, menu, progress, tabs.
     */
    public TabsBinding(View view, ImageButton prevButton, ImageButton nextButton, LinearLayout container, TextView titleText, TextView subtitleText, LinearLayout controlsContainer, ImageButton menuButton,
                        ProgressBar progress, TabLayout tabs) {
        this.view = view;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.controlsContainer = controlsContainer;
        this.menuButton = menuButton;
        this.progress = progress;
        this.tabs = tabs;
    }
}
