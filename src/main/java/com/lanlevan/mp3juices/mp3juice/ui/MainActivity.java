/*
 * Queries the media store once in onCreate for audio entries flagged as music, sorted by title. It
 * adds one Song per row to a DownloadAdapter before attaching the adapter to the list. Rows get a
 * null url because the media store columns read carry no preview.
 */
package com.lanlevan.mp3juices.mp3juice.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevan.musicdownloader.mp3juice.R;

import app.Song;
import app.ui.adapter.DownloadAdapter;

/**
 * Music gallery: the device's music from the media store, by title.
 */
public class MainActivity extends AppCompatActivity {
    public DownloadAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        adapter = new DownloadAdapter(this);
        // The selection "IS_MUSIC != ?" with "0" keeps rows whose flag is nonzero. The projection
        // order fixes the column indexes 0, 1 and 2 read below.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION},
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.TITLE);
        // No cursor (no media store, or no access) leaves the list empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // DURATION is in milliseconds, so it is divided by 1000 first: 295000 becomes 295
                // seconds, shown as "4:55".
                adapter.songs.add(new Song(cursor.getString(0), cursor.getString(1), Song.time(cursor.getLong(2) / 1000), null));
            }
            cursor.close();
        }
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
