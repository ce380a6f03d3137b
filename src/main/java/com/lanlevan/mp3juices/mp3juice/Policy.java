/*
 * Shows the privacy policy layout. Its btn_back view calls onBackPressed, so tapping it does the
 * same as the system back key.
 */
package com.lanlevan.mp3juices.mp3juice;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevan.musicdownloader.mp3juice.R;

/**
 * Shows the privacy policy.
 */
public class Policy extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
