/*
 * Tests FavoriteListActivity, the moodboard screen. openWith seeds the moodboard's memberIds and
 * saves them before the activity starts. Clearing asks for confirmation, then empties both the
 * moodboard and cache entry -1 and reloads the grid to zero items; with an empty moodboard, clear
 * and email do nothing. Email starts an ACTION_SEND of type message/rfc822 whose text lists each
 * photo's title and full-size URL. When no activity handles that intent, a message dialog shows
 * instead.
 */
package com.elvidor.fashion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.gallery.AlbumFragment;
import app.gallery.Moodboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteListActivityTest extends AppTestBase {

    public static FavoriteListActivity openWith(Integer... photoIds) {
        Moodboard moodboard = App.getBookmarkManager();
        // Loading first makes the ids add onto the saved state; saving writes them before the
        // activity reads the moodboard.
        moodboard.load();
        for (Integer id : photoIds) {
            moodboard.memberIds.add(id);
        }
        moodboard.save();
        return Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
    }

    public static GridView grid(FavoriteListActivity activity, int items) {
        AlbumFragment fragment = (AlbumFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        // Checks the adapter's count rather than child views, so zero means a loaded empty list,
        // not a grid that has not filled yet.
        waitFor(() -> fragment.gridView.getAdapter() != null && fragment.gridView.getAdapter().getCount() == items);
        return fragment.gridView;
    }

    @Test
    public void clearAsksThenEmptiesTheMoodboardAndReloads() {
        FavoriteListActivity activity = openWith(3001, 2011);
        grid(activity, 2);
        assertEquals("MOODBOARD", activity.titleView.getText().toString());

        activity.onClearClick(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.moodboard_clear_warning), shadowOf(dialog).getMessage().toString());
        // Pressing the positive button confirms; the clear finishes asynchronously, so the test
        // waits for the moodboard to empty.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> App.getBookmarkManager().memberIds.isEmpty());
        assertEquals(0, App.getDataStorage().get(-1).getMemberIds().length);
        grid(activity, 0);
    }

    @Test
    public void anEmptyMoodboardAsksNothingAndSendsNothing() {
        FavoriteListActivity activity = openWith();
        activity.onClearClick(null);
        activity.onEmailClick(null);
        // One looper pass lets any dialog or intent posted later appear before the null checks.
        waitFor(() -> true);
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emailSendsTheHtmlListOfTheMoodboard() {
        FavoriteListActivity activity = openWith(3001, 2011);
        activity.onEmailClick(null);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("message/rfc822", intent.getType());
        assertEquals(activity.getString(R.string.email_subject), intent.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        // Each entry is the title, a newline, then the gallery URL plus
        // "/rest/data/<id>?size=full"; for 3001 that is "Knitting" followed by
        // …/rest/data/3001?size=full.
        assertTrue(text, text.contains("Knitting\n" + gallery.url() + "/rest/data/3001?size=full"));
        assertTrue(text, text.contains("Silver fox\n" + gallery.url() + "/rest/data/2011?size=full"));
    }

    @Test
    public void withoutAMailAppAMessageShows() {
        FavoriteListActivity activity = openWith(3001);
        // With checkActivities(true), starting an activity that nothing resolves throws
        // ActivityNotFoundException, which is the case of no mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onEmailClick(null);
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.email_client_not_installed),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
    }
}
