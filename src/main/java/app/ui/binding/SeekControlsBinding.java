/*
 * Bundles a view with back and forward buttons and a seek bar, each fixed once constructed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

public final class SeekControlsBinding {
    public final ImageButton backButton;

    public final ImageButton forwardButton;

    public final SeekBar seekBar;

    public final View view;

    /**
     * Back and forward share the ImageButton type, so swapping them still compiles.
     */
    public SeekControlsBinding(View view, ImageButton backButton, ImageButton forwardButton, SeekBar seekBar) {
        this.view = view;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.seekBar = seekBar;
    }
}
