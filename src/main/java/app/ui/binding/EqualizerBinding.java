/*
 * Holds the widgets of a screen with a toolbar, five text fields for track details, a RecyclerView
 * and seven Material sliders for bass, treble, mid, volume, balance, reverb and pan, so callers
 * reach each through one final field.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

public final class EqualizerBinding {
    public final TextView albumText;

    public final TextView artistText;

    public final Slider balance;

    public final Slider bass;

    public final TextView genreText;

    public final RecyclerView list;

    public final Slider mid;

    public final Slider pan;

    public final Slider reverb;

    public final LinearLayout root;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final Slider treble;

    public final TextView timeText;

    public final Slider volume;

    /**
     * Five TextView and seven Slider parameters share types, so swaps compile silently; pass
     * title, artist, time, album, genre, then bass, treble, mid, volume, balance, reverb, pan.
     */
    public EqualizerBinding(LinearLayout root, Toolbar toolbar, TextView titleText, TextView artistText, TextView timeText, TextView albumText, TextView genreText, RecyclerView list, Slider bass, Slider treble, Slider mid, Slider volume, Slider balance, Slider reverb, Slider pan, LinearLayout contentLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.artistText = artistText;
        this.timeText = timeText;
        this.albumText = albumText;
        this.genreText = genreText;
        this.list = list;
        this.bass = bass;
        this.treble = treble;
        this.mid = mid;
        this.volume = volume;
        this.balance = balance;
        this.reverb = reverb;
        this.pan = pan;
    }
}
