/*
 * Drives AlbumActivity under Robolectric against the local gallery server and checks the two kinds
 * of album screen that makeIntent's arguments produce. In a photo album, cells hide their text
 * block and a click opens DetailsActivity. In an album of albums, cells show upper-case titles and
 * photo counts, and a click opens a nested AlbumActivity with the same flags. A third test points
 * the app at a dead port and expects a network-error toast and the activity finishing. The helpers
 * grid and text read the GridView of the AlbumFragment in R.id.container once its cells exist.
 */
package com.elvidor.fashion;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.gallery.AlbumFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlbumActivityTest extends AppTestBase {

    /**
     * Waits until the grid has exactly the expected number of child views, not adapter items, so
     * the cells are laid out before a test reads them; a wrong count ends in the waitFor timeout.
     */
    public static GridView grid(AlbumActivity activity, int items) {
        AlbumFragment fragment = (AlbumFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> fragment.gridView.getChildCount() == items);
        return fragment.gridView;
    }

    public static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void techniquesShowTheirPhotosWithThumbnailsAndOpenDetails() {
        // These are the same album id and flags that the Techniques menu item sends in
        // MainActivityTest.
        Intent intent = AlbumActivity.makeIntent(RuntimeEnvironment.getApplication(), "Techniques", 19293, false, true, true, false);
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        GridView grid = grid(activity, 3);
        View first = grid.getChildAt(0);
        assertEquals(View.GONE, first.findViewById(R.id.text_block).getVisibility());
        // Thumbnails load in the background, so the test polls until the first cell's ImageView
        // has a drawable.
        waitFor(() -> ((ImageView) first.findViewById(R.id.image)).getDrawable() != null);

        // Clicking position 1 opens the second photo of the album: the started intent carries
        // item_id 3002 together with the album id and the two flags checked below.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(19293, details.getIntExtra("album_id", 0));
        assertEquals(3002, details.getIntExtra("item_id", 0));
        // Each default is the opposite of the expected value, so a missing extra fails the assert
        // instead of passing by accident.
        assertFalse(details.getBooleanExtra("show_photo_info", true));
        assertTrue(details.getBooleanExtra("photo_title_in_details", false));
    }

    @Test
    public void albumsShowUpperCaseTitlesAndCountsAndOpenNestedWithTheSameFlags() {
        Intent intent = AlbumActivity.makeIntent(RuntimeEnvironment.getApplication(), "2019", 10, true, false, true, true);
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        GridView grid = grid(activity, 2);
        // The server's album is titled "Paris show" (see the nested intent below), and the cell
        // shows it upper-cased.
        assertEquals("PARIS SHOW", text(grid.getChildAt(0), R.id.title));
        assertEquals("2 photos", text(grid.getChildAt(0), R.id.subtitle));
        // A count of one still reads "1 photos"; the text is not made singular.
        assertEquals("1 photos", text(grid.getChildAt(1), R.id.subtitle));
        waitFor(() -> ((ImageView) grid.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent nested = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), nested.getComponent().getClassName());
        assertEquals(101, nested.getIntExtra("album_id", 0));
        assertEquals("Paris show", nested.getStringExtra("title"));
        assertTrue(nested.getBooleanExtra("show_photo_info", false));
        assertTrue(nested.getBooleanExtra("show_photo_title", false));

        // Starts the nested intent as Android would; the photo cells there show upper-cased titles
        // but hide the subtitle.
        AlbumActivity show = Robolectric.buildActivity(AlbumActivity.class, nested).setup().get();
        GridView photos = grid(show, 2);
        assertEquals("LOOK 1", text(photos.getChildAt(0), R.id.title));
        assertEquals(View.GONE, photos.getChildAt(0).findViewById(R.id.subtitle).getVisibility());
    }

    @Test
    public void aLoadErrorShowsAToastAndCloses() throws Exception {
        // The servers are made unreachable before the activity is built, so its very first load
        // fails.
        stopServers();
        Intent intent = AlbumActivity.makeIntent(RuntimeEnvironment.getApplication(), "Techniques", 19293, false, true, true, false);
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        // The activity finishes itself after the load error, and only then is the toast text
        // checked.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
