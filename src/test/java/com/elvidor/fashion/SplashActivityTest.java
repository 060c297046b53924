/*
 * Starts SplashActivity under Robolectric in three situations: servers up, servers down with no
 * cache file, and servers down with a saved cache. When the fetch succeeds the activity finishes,
 * follow() checks that it asked for MainActivity, and the cache written to App.getCacheFile() is
 * read back through EntityCache.load. With no cache, the network error appears in a dialog whose
 * positive button only finishes the splash. With a cache, the same error is shown as a toast and
 * the app goes on to the main menu.
 */
package com.elvidor.fashion;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.gallery.EntityCache;
import com.elvidor.fashion.model.Entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void startFetchesTheGallerySavesItAndOpensTheMainMenu() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        follow(splash, MainActivity.class);
        assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());

        EntityCache saved = new EntityCache();
        saved.load(App.getCacheFile());
        // Entity 1 lists 19462 among its members, and 19462 has members of its own, so the saved
        // cache keeps nested gallery levels.
        assertArrayEquals(new Integer[]{10, 11, 12, 19462, 19293}, saved.get(1).getMemberIds());
        assertEquals("Fur types", saved.get(19462).title);
        assertArrayEquals(new Integer[]{20, 21}, saved.get(19462).getMemberIds());
    }

    @Test
    public void serverDownWithNothingCachedOffersOnlyAnExit() throws Exception {
        stopServers();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.network_error), shadowOf(dialog).getMessage().toString());
        // The dialog keeps the activity open until the user answers it.
        assertFalse(splash.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(splash::isFinishing);
        // No activity is started after the exit, so the app simply closes.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void serverDownWithACacheWarnsAndGoesOn() throws Exception {
        EntityCache cache = new EntityCache();
        // A single album with id 1 is enough for the splash to treat the cache as present.
        cache.put(new Entity(1, "", "Gallery", Entity.TYPE_ALBUM, 5L, null, null, null, null));
        cache.save(App.getCacheFile());
        stopServers();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(splash.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        follow(splash, MainActivity.class);
        // The cached entity is loaded into App's data storage even though the fetch failed.
        assertNotNull(App.getDataStorage().get(1));
    }
}
