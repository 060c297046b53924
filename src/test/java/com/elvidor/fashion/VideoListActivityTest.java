/*
 * Opens VideoListActivity under Robolectric against the youTube server set up by AppTestBase. It
 * checks the grid the activity fills from a playlist, the click that opens a YouTube watch page,
 * and that a load error finishes the activity. The grid's adapter is set only once loading ends,
 * so the tests wait for it before reading items.
 */
package com.elvidor.fashion;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.api.services.youtube.model.Video;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VideoListActivityTest extends AppTestBase {

    @Test
    public void showsEveryVideoOfThePlaylistAndOpensItsWatchPage() {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        waitFor(() -> activity.gridView.getAdapter() != null);
        assertEquals("VIDEOS", activity.titleView.getText().toString());
        GridView grid = activity.gridView;
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Sixty videos need more than one details batch, and items 50 and 59 show that the order
        // holds past the first batch.
        assertEquals(60, grid.getAdapter().getCount());
        assertEquals("vid51", ((Video) grid.getAdapter().getItem(50)).getId());
        assertEquals("vid60", ((Video) grid.getAdapter().getItem(59)).getId());

        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("RUNWAY FILM 1", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // Lengths are shown as minutes and seconds, with two-digit seconds, for example 1:07 and
        // 0:05.
        assertEquals("1:07", ((TextView) first.findViewById(R.id.length)).getText().toString());
        View fifth = grid.getAdapter().getView(4, null, grid);
        assertEquals("0:05", ((TextView) fifth.findViewById(R.id.length)).getText().toString());
        waitFor(() -> ((ImageView) first.findViewById(R.id.thumbnail)).getDrawable() != null);

        // Position 2 is the third video, so the intent opens vid03; the view passed in is only the
        // clicked cell.
        grid.performItemClick(first, 2, 2);
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=vid03"), watch.getData());
    }

    @Test
    public void aLoadErrorClosesTheScreen() throws Exception {
        // a broken entry makes the stand-in answer 500 to the second details batch, vid51 to vid60
        JsonObject saved = youTube.videos.put("vid51", null);
        try {
            VideoListActivity failed = Robolectric.buildActivity(VideoListActivity.class).setup().get();
            waitFor(failed::isFinishing);
        } finally {
            youTube.videos.put("vid51", saved);
        }
        // the screen opened again asks for the playlist's ids alone
        VideoListActivity again = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        waitFor(() -> again.gridView.getAdapter() != null);
        assertEquals(60, again.gridView.getAdapter().getCount());

        // With the servers stopped the request itself fails, and the screen still finishes.
        stopServers();
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        waitFor(activity::isFinishing);
    }
}
