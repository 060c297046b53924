/*
 * Checks the about screen under Robolectric. The indicator must show three tabs titled Contact,
 * Labels and Terms, tapping the second tab must load LabelsFragment, and each contact button on
 * the first page must start an intent for the web, the dialer or e-mail.
 */
package com.elvidor.fashion;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.gallery.ContactFragment;
import app.gallery.LabelsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends AppTestBase {

    /**
     * Clicks the view and returns the next intent that the activity's shadow recorded as started,
     * which is null when the click started none.
     */
    public static Intent click(AboutActivity activity, View page, int button) {
        page.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsAreContactLabelsTermsAndTheContactButtonsOpenTheirApps() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(3, activity.indicator.getChildCount());
        assertEquals("Contact", CategoriesListActivityTest.tab(activity.indicator, 0));
        assertEquals("Labels", CategoriesListActivityTest.tab(activity.indicator, 1));
        assertEquals("Terms", CategoriesListActivityTest.tab(activity.indicator, 2));
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
        // finds the fragment at position 0.
        Fragment contact = activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        assertTrue(contact instanceof ContactFragment);
        activity.indicator.getChildAt(1).performClick();
        // Polls rather than asserting once, so the pager's fragment transaction can finish after
        // the tab click.
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1") instanceof LabelsFragment);

        View page = contact.getView();
        Intent website = click(activity, page, R.id.open_website);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("http://company.example", website.getDataString());
        Intent dialer = click(activity, page, R.id.open_dialer);
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        // Only the tel scheme is checked, not the number.
        assertEquals("tel", dialer.getData().getScheme());
        Intent email = click(activity, page, R.id.open_email);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("info@company.example", email.getData().getSchemeSpecificPart());
    }
}
