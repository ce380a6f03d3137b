/*
 * Groups a view with five image buttons for previous, play, next, shuffle and repeat, each
 * supplied by the caller and fixed once constructed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

public final class ControlsBinding {
    public final ImageButton nextButton;

    public final ImageButton playButton;

    public final ImageButton prevButton;

    public final ImageButton repeatButton;

    public final ImageButton shuffleButton;

    public final View view;

    /**
     * After the view the buttons run prev, play, next, shuffle, repeat, and all share one type, so
     * a swapped argument compiles silently.
     */
    public ControlsBinding(View view, ImageButton prevButton, ImageButton playButton, ImageButton nextButton, ImageButton shuffleButton, ImageButton repeatButton) {
        this.view = view;
        this.prevButton = prevButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
    }
}
