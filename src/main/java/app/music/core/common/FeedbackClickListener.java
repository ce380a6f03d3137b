/*
 * Builds a mailto intent addressed to the feedback_email string when the form's submit is clicked,
 * and starts it from the Feedback activity. The subject comes from the name field and the body
 * from the message field.
 */
package app.music.core.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanlevan.mp3juices.mp3juice.Feedback;
import com.lanlevan.musicdownloader.mp3juice.R;

/**
 * Sends the feedback form as an e-mail: the name in the subject, the message as the body.
 */
public class FeedbackClickListener implements View.OnClickListener {
    public final Feedback feedback;

    public FeedbackClickListener(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedback.getString(R.string.feedback_email)));
        // The name is a format argument, so feedback_subject's placeholder decides where it goes:
        // "Ann" gives "Feedback from Ann" in the tests.
        intent.putExtra(Intent.EXTRA_SUBJECT, feedback.getString(R.string.feedback_subject, feedback.nameEditText.getText().toString()));
        intent.putExtra(Intent.EXTRA_TEXT, feedback.messageEditText.getText().toString());
        feedback.startActivity(intent);
    }
}
