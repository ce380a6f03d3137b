/*
 * Shows a list of Song entries in an AdapterView, one adapter_music row per song with its title,
 * artist and time. A row is inflated only when no recycled view is offered, and its three text
 * views are cached in a ViewHolder tag so later rebinds skip the lookups.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevan.musicdownloader.mp3juice.R;

import app.Song;

import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends BaseAdapter {
    public Context context;
    /**
     * The list starts empty, so getCount is 0 until callers add songs, and getItem throws for any
     * index outside it.
     */
    public List<Song> songs = new ArrayList<>();
    public int mode;

    public DownloadAdapter(Context context) {
        this.context = context;
        this.mode = 0;
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int i) {
        return songs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so the same song gets a new id whenever the list is
        // reordered.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_music, parent, false);
            holder = new ViewHolder();
            holder.titleText = convertView.findViewById(R.id.tv_songname);
            holder.artistText = convertView.findViewById(R.id.tv_artist);
            holder.timeText = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            // A recycled view was inflated by this method earlier, so its tag already holds the
            // matching ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleText.setText(songs.get(i).title);
        holder.artistText.setText(songs.get(i).artist);
        holder.timeText.setText(songs.get(i).time);

        return convertView;
    }

    public class ViewHolder {
        public TextView artistText;
        public TextView titleText;
        public TextView timeText;
    }
}
