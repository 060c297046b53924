/*
 * Sets up the about screen as three pager tabs. An inline adapter makes a new fragment for each
 * position and takes each tab's title from TAB_TITLES, and the indicator is tied to the pager only
 * after the adapter is set.
 */
package com.elvidor.fashion;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;

import app.gallery.ContactFragment;
import app.gallery.LabelsFragment;
import app.gallery.TermsFragment;
import app.screens.CategoryPagerActivity;

/**
 * The about screen: tabs Contact, Labels and Terms.
 */
public class AboutActivity extends CategoryPagerActivity {
    /**
     * The array's length is the tab count, and its order must match the positions that getItem
     * switches on.
     */
    public static final int[] TAB_TITLES = {R.string.contact, R.string.labels, R.string.terms};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        setTitle(getString(R.string.about));
        pager.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new ContactFragment();
                    case 1:
                        return new LabelsFragment();
                    // Every position from 2 on gives TermsFragment, and since getCount is 3, only
                    // position 2 reaches it.
                    default:
                        return new TermsFragment();
                }
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }
        });
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(this);
    }
}
