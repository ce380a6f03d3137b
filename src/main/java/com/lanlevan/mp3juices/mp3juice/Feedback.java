/*
 * Feedback form screen: one TextWatcher on both fields keeps the submit button enabled only while
 * the name and the message both hold non-blank text, and a FeedbackClickListener built with this
 * activity handles the submit tap.
 */
package com.lanlevan.mp3juices.mp3juice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.music.core.common.FeedbackClickListener;

import com.lanlevan.musicdownloader.mp3juice.R;

import androidx.appcompat.app.AppCompatActivity;

public class Feedback extends AppCompatActivity {
    public Button submitButton;
    public EditText nameEditText;
    public EditText messageEditText;

    /**
     * Shared by both fields; it rereads both fields on every change, so the button reflects the
     * pair whichever field was edited.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String name = nameEditText.getText().toString().trim();
            String message = messageEditText.getText().toString().trim();
            // Trimming makes whitespace-only input count as empty, so a name of "  " keeps the
            // button disabled.
            submitButton.setEnabled(!(name.isEmpty() || message.isEmpty()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        submitButton = findViewById(R.id.button);
        nameEditText = findViewById(R.id.editTxtName);
        messageEditText = findViewById(R.id.editTxtMessage);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The watcher reads all three views, so it is attached only after they are found; until
        // the first edit the button keeps its enabled state from the layout.
        nameEditText.addTextChangedListener(textWatcher);
        messageEditText.addTextChangedListener(textWatcher);
        submitButton.setOnClickListener(new FeedbackClickListener(this));
    }
}
