/*
 * Starts Home, waits for the config answer, then prints the action bar title, the visible view
 * tree and the more apps link to standard output.
 */
package com.lanlevan.mp3juices.mp3juice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start, not a test: opens Home under Robolectric against the stand-in server and prints what
 * it shows. Run: mvn -q test -Dtest=StartHome
 */
public class StartHome extends AppTest {

    @Test
    public void start() throws InterruptedException {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        waitFor(() -> home.actionHelper.moreAppsUrl != null);
        System.out.println("Home started, action bar title: " + home.getSupportActionBar().getTitle());
        print(home.getWindow().getDecorView(), "");
        System.out.println("More apps page from the stand-in config: " + home.actionHelper.moreAppsUrl);
    }

    public static void print(View view, String indent) {
        // isShown is false when the view or any ancestor is hidden, so a hidden group is still
        // walked but nothing below it is printed.
        if (view.isShown()) {
            // Views without an id carry View.NO_ID, which is -1, and have no resource name to look
            // up.
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println(indent + view.getClass().getSimpleName() + " " + id
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
