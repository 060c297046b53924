/*
 * Tests ImageLoader with real bitmap decoding. A full-size download is sub-sampled to fit the
 * requested box, kept in the memory cache under an ImageRequest key and in a disk file, and shown
 * through a FadeInDrawable. A second load of the same request is served from memory at once. A
 * view whose URL tag changes during a load is not updated, and ImageTargetHandler shows its
 * placeholder when it receives a null bitmap.
 */
package com.elvidor.fashion;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.imageloader.FadeInDrawable;
import app.imageloader.ImageLoader;
import app.imageloader.ImageTargetHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics mode gives decoded bitmaps their real pixel sizes, which the sample-size checks
 * rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest extends AppTestBase {

    @Test
    public void aDownloadIsScaledDownAndCachedOnDiskAndInMemory() {
        String url = gallery.url() + "/rest/data/2001?size=full";
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.load(url, 300, 300, view);
        waitFor(() -> view.getDrawable() != null);

        // 1280x960 into 300x300: the smaller ratio, 3, is the sample size (a device rounds it to 2)
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(1280 / 3, shown.getWidth());
        assertEquals(960 / 3, shown.getHeight());
        ImageLoader.ImageRequest request = new ImageLoader.ImageRequest(url, 300, 300);
        // The memory cache key is an ImageRequest built from the same url and size.
        assertNotNull(ImageLoader.bitmapCache.getIfPresent(request));
        assertTrue(new ImageLoader.NetworkBitmapLoader().cacheFile(request).isFile());
        assertTrue(view.getDrawable() instanceof FadeInDrawable);

        // a hit in memory is shown at once, without a load
        ImageView again = new ImageView(RuntimeEnvironment.getApplication());
        // There is no waitFor here: the drawable is already set when load returns.
        ImageLoader.load(url, 300, 300, again);
        assertSame(shown, ((BitmapDrawable) again.getDrawable()).getBitmap());
    }

    @Test
    public void aViewRetaggedMeanwhileIsLeftAlone() {
        String url = gallery.url() + "/rest/data/2002?size=thumb";
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.load(url, 100, 100, view);
        // Changing the tag after the load has started makes the view look reused for another URL.
        view.setTag(ImageLoader.URL_TAG_KEY, "another url");
        // This cache key is built with 0 by 0, not the 100 by 100 passed to load. The second
        // waitFor gives the result one more looper pass to reach the view, if it were going to.
        waitFor(() -> ImageLoader.bitmapCache.getIfPresent(new ImageLoader.ImageRequest(url, 0, 0)) != null);
        waitFor(() -> true);
        assertNull(view.getDrawable());
    }

    @Test
    public void aFailedLoadShowsThePlaceholder() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setTag(ImageLoader.URL_TAG_KEY, "url");
        ImageTargetHandler handler = new ImageTargetHandler(RuntimeEnvironment.getApplication(), view, "url");
        Bitmap placeholder = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        handler.placeholder = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), placeholder);
        // With the tag still matching "url", applyBitmap(null) returns true and shows the
        // placeholder.
        assertTrue(handler.applyBitmap(null));
        assertSame(placeholder, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }
}
