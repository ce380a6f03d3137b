/*
 * Tests the Feedback form and the music gallery. Submit must be enabled only while both fields
 * hold non-blank text, and a click must start the expected mailto intent. The gallery is checked
 * twice: first with no provider for the media store, then with a test ContentProvider registered
 * under its authority.
 */
package com.lanlevan.mp3juices.mp3juice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import com.lanlevan.musicdownloader.mp3juice.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.Song;

public class FeedbackAndGalleryTest extends AppTest {

    @Test
    public void submitIsOnOnlyWithBothFieldsAndSendsTheEmail() {
        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        assertFalse(feedback.submitButton.isEnabled());
        feedback.nameEditText.setText("Ann");
        assertFalse(feedback.submitButton.isEnabled());
        feedback.messageEditText.setText("Great app");
        assertTrue(feedback.submitButton.isEnabled());
        // A name of spaces counts as empty, so submit turns off again.
        feedback.nameEditText.setText("  ");
        assertFalse(feedback.submitButton.isEnabled());
        feedback.nameEditText.setText("Ann");
        feedback.submitButton.performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + feedback.getString(R.string.feedback_email), mail.getDataString());
        // feedback_subject formatted with the name gives this subject.
        assertEquals("Feedback from Ann", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The media store, as this test fills it. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes its columns from the gallery's projection, so each row is title,
            // artist, then duration in milliseconds. The selection and sort order are ignored, so
            // both rows come back in this order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // 295000 ms is 295 s, shown as "4:55"; 125000 ms is 125 s, shown as "2:05".
            cursor.addRow(new Object[]{"Hello", "Adele", 295000L});
            cursor.addRow(new Object[]{"Yesterday", "The Beatles", 125000L});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; the gallery only calls query, so the
            // other methods return nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void galleryListsTheDeviceMusicAndNothingWithoutACursor() {
        com.lanlevan.mp3juices.mp3juice.ui.MainActivity empty = Robolectric.buildActivity(com.lanlevan.mp3juices.mp3juice.ui.MainActivity.class).setup().get();
        // With nothing registered for the media store, the gallery's list starts empty.
        assertEquals(0, ((ListView) empty.findViewById(R.id.list)).getAdapter().getCount());

        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Registering under MediaStore.AUTHORITY routes the gallery's query to
        // MediaStoreStandIn.query.
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create(info);
        com.lanlevan.mp3juices.mp3juice.ui.MainActivity gallery = Robolectric.buildActivity(com.lanlevan.mp3juices.mp3juice.ui.MainActivity.class).setup().get();
        assertEquals(2, ((ListView) gallery.findViewById(R.id.list)).getAdapter().getCount());
        // Songs keep the cursor's row order, so index 0 is Hello.
        Song hello = gallery.adapter.songs.get(0);
        assertEquals("Hello", hello.title);
        assertEquals("Adele", hello.artist);
        assertEquals("4:55", hello.time);
        assertEquals("2:05", gallery.adapter.songs.get(1).time);
    }
}
