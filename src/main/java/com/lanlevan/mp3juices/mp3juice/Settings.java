/*
 * Shows the settings layout with two click handlers. btn_back does the same as the system back
 * key, and send_feedback opens the Feedback activity, whose submit sends the e-mail.
 */
package com.lanlevan.mp3juices.mp3juice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevan.musicdownloader.mp3juice.R;

/**
 * Settings: one row that opens the feedback form.
 */
public class Settings extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.send_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings.this is the Context here, because inside the anonymous listener "this"
                // refers to the listener.
                startActivity(new Intent(Settings.this, Feedback.class));
            }
        });
    }
}
