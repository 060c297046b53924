/*
 * Opens DetailsActivity at photo 3002 of album 19293, with flags that show the title and hide the
 * description, then toggles the favourite button twice. Each toggle updates both the moodboard's
 * memberIds and the cached entity with id -1, whose member ids hold the moodboard. Pausing and
 * stopping the activity writes the cache file, and a fresh EntityCache loaded from that file shows
 * the emptied moodboard.
 */
package com.elvidor.fashion;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.gallery.EntityCache;
import com.elvidor.fashion.widget.CheckableImageView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DetailsActivityTest extends AppTestBase {

    @Test
    public void opensAtThePhotoShowsItsTextsAsFlaggedAndTogglesItInTheMoodboard() throws Exception {
        // Loads the moodboard's saved state before the screen reads it.
        App.getBookmarkManager().load();
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class,
                DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 19293, 3002, false, true)).setup();
        DetailsActivity activity = controller.get();
        waitFor(() -> activity.pager.getAdapter() != null && activity.pager.getChildCount() > 0);
        assertEquals(3, activity.pager.getAdapter().getCount());
        // The photo asked for is the second of the album's three, so the pager opens at item 1.
        assertEquals(1, activity.pager.getCurrentItem());
        View page = null;
        // The pager holds the neighbouring pages as children as well, and child order need not
        // follow position, so the page is found by its title.
        for (int i = 0; i < activity.pager.getChildCount(); i++) {
            View child = activity.pager.getChildAt(i);
            if ("Letting out".equals(((TextView) child.findViewById(R.id.title)).getText().toString())) {
                page = child;
            }
        }
        TextView title = page.findViewById(R.id.title);
        assertEquals("Letting out", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.description).getVisibility());

        CheckableImageView favorite = page.findViewById(R.id.favorite);
        assertFalse(favorite.isChecked());
        favorite.performClick();
        assertTrue(favorite.isChecked());
        assertTrue(App.getBookmarkManager().memberIds.contains(3002));
        // The same toggle is mirrored into the member ids of cache entry -1.
        assertArrayEquals(new Integer[]{3002}, App.getDataStorage().get(-1).getMemberIds());
        favorite.performClick();
        assertEquals(0, App.getDataStorage().get(-1).getMemberIds().length);

        // Pausing and stopping saves the cache to disk; reading the file back proves the emptied
        // state was written.
        controller.pause().stop();
        EntityCache saved = new EntityCache();
        saved.load(App.getCacheFile());
        assertEquals(0, saved.get(-1).getMemberIds().length);
    }
}
