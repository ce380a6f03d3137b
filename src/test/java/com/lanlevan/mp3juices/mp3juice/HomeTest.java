/*
 * Drives the Home screen under Robolectric by clicking its cards, rows and menu items and reading
 * the intent each click starts. It also checks how the remote config answer, or a failed fetch,
 * changes the saved ads flag and the more apps link. Settings shared with the app go through
 * prefs() and are written before Home starts, so its startup reads them. Policy and Settings get a
 * short check of their own.
 */
package com.lanlevan.mp3juices.mp3juice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.lanlevan.musicdownloader.mp3juice.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class HomeTest extends AppTest {

    /**
     * setup() runs create, start, post-create, resume and visible, so the layout, toolbar and menu
     * exist before any test touches them.
     */
    public Home startHome() {
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees only
     * what a later click started, and it gives null when the click started nothing.
     */
    public Intent clickAndGetStarted(Home home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeStartsWithToolbarAsActionBarAndBanner() {
        Home home = startHome();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals(home.getString(R.string.app_name), toolbar.getTitle().toString());
        assertEquals(toolbar.getTitle(), home.getSupportActionBar().getTitle());
        // The banner is held in a static field of Home and must be the first child placed in the
        // banner frame.
        assertSame(Home.banner, ((FrameLayout) home.findViewById(R.id.frameBanner)).getChildAt(0));
    }

    @Test
    public void cardsAndRowsStartTheirActions() {
        Home home = startHome();
        assertEquals(MainActivity.class.getName(), clickAndGetStarted(home, R.id.music_downloader).getComponent().getClassName());
        assertEquals(com.lanlevan.mp3juices.mp3juice.ui.MainActivity.class.getName(),
                clickAndGetStarted(home, R.id.music_gallery).getComponent().getClassName());
        assertEquals(Policy.class.getName(), clickAndGetStarted(home, R.id.policy).getComponent().getClassName());
        assertEquals("market://details?id=com.lanlevan.musicdownloader.mp3juice", clickAndGetStarted(home, R.id.rate_us).getDataString());
        Intent share = clickAndGetStarted(home, R.id.share_app);
        // Sharing goes through a system chooser; the store link rides in the wrapped intent's
        // EXTRA_TEXT, not on the chooser itself.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lanlevan.musicdownloader.mp3juice",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuShowsHelpOpensSettingsAndExits() {
        Home home = startHome();
        shadowOf(home).clickMenuItem(R.id.item_help);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertTrue(shows(help.getWindow().getDecorView(), home.getString(R.string.help_text)));
        shadowOf(home).clickMenuItem(R.id.item_settings);
        assertEquals(Settings.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.item_exit);
        assertTrue(home.isFinishing());
    }

    @Test
    public void configAnswerSetsMoreAppsAndAds() throws InterruptedException {
        // Saved as false first, so the true read at the end can only come from the config answer.
        prefs().edit().putBoolean("ads_enabled", false).commit();
        Home home = startHome();
        // The config loads in the background; the more apps link turning non-null marks that its
        // answer was applied.
        waitFor(() -> home.actionHelper.moreAppsUrl != null);
        assertEquals("https://play.google.com/store/apps/developer?id=Stand-in+Developer", home.actionHelper.moreAppsUrl);
        assertTrue(prefs().getBoolean("ads_enabled", false));
        assertEquals(home.actionHelper.moreAppsUrl, clickAndGetStarted(home, R.id.more_apps).getDataString());
    }

    @Test
    public void failedConfigKeepsSavedValues() throws Exception {
        // Pointing config_url at deadUrl makes the fetch fail; the test then waits for anything
        // logged under the Config tag before checking that nothing changed.
        prefs().edit().putBoolean("ads_enabled", false).putString("config_url", deadUrl("/uc")).commit();
        Home home = startHome();
        waitFor(() -> !ShadowLog.getLogsForTag("Config").isEmpty());
        assertNull(home.actionHelper.moreAppsUrl);
        assertFalse(prefs().getBoolean("ads_enabled", true));
        // With no link from the config, the more apps card falls back to the more_apps_url string
        // resource.
        assertEquals(home.getString(R.string.more_apps_url), clickAndGetStarted(home, R.id.more_apps).getDataString());
    }

    @Test
    public void policyShowsThePolicyAndSettingsOpensFeedback() {
        Policy policy = Robolectric.buildActivity(Policy.class).setup().get();
        assertTrue(shows(policy.getWindow().getDecorView(), policy.getString(R.string.privacy_policy)));
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.send_feedback).performClick();
        assertEquals(Feedback.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
