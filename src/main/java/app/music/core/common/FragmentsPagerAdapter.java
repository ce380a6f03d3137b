/*
 * Feeds a view pager from one static fragment list shared by all instances, titling each page with
 * the tab_titles entry at the same index.
 */
package app.music.core.common;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanlevan.musicdownloader.mp3juice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over the static fragment list, titled from the tab_titles array.
 */
public class FragmentsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its size is the page count and its order must match tab_titles; whoever fills it fills it
     * for every adapter.
     */
    public static final List<Fragment> fragments = new ArrayList<>();

    public final String[] titles;

    public FragmentsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.titles = context.getResources().getStringArray(R.array.tab_titles);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
