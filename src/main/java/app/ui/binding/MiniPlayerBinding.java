/*
 * Holds the widgets of a compact player row: title, artist and three time labels, an image, a seek
 * bar, and the root and inner container layouts.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class MiniPlayerBinding {
    public final LinearLayout container;

    public final ImageView image;

    public final TextView artistText;

    public final TextView durationText;

    public final TextView elapsedText;

    public final LinearLayout root;

    public final SeekBar seekBar;

    public final TextView timeText;

    public final TextView titleText;

    /**
     * Five TextView and two LinearLayout parameters share types, so swaps compile silently; the
     * order is root, title, image, artist, container, time, duration, seekBar, elapsed.
     */
    public MiniPlayerBinding(LinearLayout root, TextView titleText, ImageView image, TextView artistText, LinearLayout container, TextView timeText, TextView durationText, SeekBar seekBar,
                             TextView elapsedText) {
        this.root = root;
        this.titleText = titleText;
        this.image = image;
        this.artistText = artistText;
        this.container = container;
        this.timeText = timeText;
        this.durationText = durationText;
        this.seekBar = seekBar;
        this.elapsedText = elapsedText;
    }
}
