/*
 * Groups a player screen's widgets: a toolbar, title and subtitle texts, play and next buttons,
 * two RecyclerViews for a list and a queue, and two layouts.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class PlayerBinding {
    public final LinearLayout root;

    public final TextView title;

    public final RecyclerView list;

    public final Toolbar toolbar;

    public final ImageButton playButton;

    public final TextView subtitle;

    public final LinearLayout container;

    public final RecyclerView queueList;

    public final ImageButton nextButton;

    /**
     * Pairs share types (the two layouts, texts, lists and buttons), so a swap within a pair
     * compiles and binds the wrong widget; keep this exact order.
     */
    public PlayerBinding(LinearLayout root, TextView title, RecyclerView list, Toolbar toolbar, ImageButton playButton, TextView subtitle, LinearLayout container, RecyclerView queueList, ImageButton nextButton) {
        this.root = root;
        this.title = title;
        this.list = list;
        this.toolbar = toolbar;
        this.playButton = playButton;
        this.subtitle = subtitle;
        this.container = container;
        this.queueList = queueList;
        this.nextButton = nextButton;
    }
}
