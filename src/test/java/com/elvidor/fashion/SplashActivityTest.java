package com.elvidor.fashion;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.gallery.EntityCache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void startFetchesTheGallerySavesItAndOpensTheMainMenu() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        follow(splash, MainActivity.class);

        EntityCache saved = new EntityCache();
        saved.load(App.getCacheFile());
        assertArrayEquals(new Integer[]{10, 11, 12, 19462, 19293}, saved.get(1).getMemberIds());
        assertEquals("Fur types", saved.get(19462).title);
        assertArrayEquals(new Integer[]{20, 21}, saved.get(19462).getMemberIds());
    }
}
