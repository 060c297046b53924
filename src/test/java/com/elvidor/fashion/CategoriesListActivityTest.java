/*
 * Tests CategoriesListActivity, a screen with a CategoryIndicator row of tab TextViews above a
 * pager of AlbumFragments. In Catwalk mode the tabs are year albums, newest first. In fur-types
 * mode the tabs are the members of the album named in the intent, and each page receives the
 * menu's flags. Other tests check that scrolling a page's grid slides the indicator up, clamped
 * between minus its height and zero. A page change brings the indicator back, and a load error
 * finishes the activity.
 */
package com.elvidor.fashion;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.gallery.AlbumFragment;
import com.elvidor.fashion.widget.CategoryIndicator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoriesListActivityTest extends AppTestBase {

    public static CategoriesListActivity open(Intent intent) {
        CategoriesListActivity activity = Robolectric.buildActivity(CategoriesListActivity.class, intent).setup().get();
        // The pager adapter is set only after the load finishes, so the tabs and pages exist once
        // it is non-null.
        waitFor(() -> activity.pager.getAdapter() != null);
        return activity;
    }

    public static String tab(CategoryIndicator indicator, int position) {
        return ((TextView) indicator.getChildAt(position)).getText().toString();
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + item id, and the
     * item id defaults to the position.
     */
    public static AlbumFragment page(CategoriesListActivity activity, int position) {
        return (AlbumFragment) activity.getFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    @Test
    public void catwalkTabsAreTheYearsNewestFirstAndTheBarFollowsThePager() {
        CategoriesListActivity activity = open(CategoriesListActivity.makeIntent(RuntimeEnvironment.getApplication(), "Catwalk", true, false));
        assertEquals("CATWALK", activity.titleView.getText().toString());
        CategoryIndicator indicator = activity.indicator;
        assertEquals(2, indicator.getChildCount());
        // The server's two year albums appear newest first.
        assertEquals("2020", tab(indicator, 0));
        assertEquals("2019", tab(indicator, 1));
        // Tab 0 ("2020") is album 11 and tab 1 ("2019") is album 10, as checked after the click
        // below.
        assertEquals(11, page(activity, 0).getArguments().getInt("album_id"));
        // The default of true makes the assert fail if the extra is missing rather than merely
        // false.
        assertFalse(page(activity, 0).getArguments().getBoolean("show_photo_title", true));

        indicator.getChildAt(1).performClick();
        // A condition that is always true still runs one 10 ms looper pass, which lets the click's
        // page change and layout take effect.
        waitFor(() -> true);
        assertEquals(1, activity.pager.getCurrentItem());
        // Masking with BOLD checks the bold bit whatever other style bits the selected tab's
        // typeface has.
        assertEquals(Typeface.BOLD, ((TextView) indicator.getChildAt(1)).getTypeface().getStyle() & Typeface.BOLD);
        // The indicator's left edge moves to the left edge of the selected tab.
        assertEquals(indicator.getChildAt(1).getLeft(), indicator.indicatorLeft);
        assertEquals(10, page(activity, 1).getArguments().getInt("album_id"));
    }

    @Test
    public void furTypeTabsAreTheMembersOfTheirAlbumWithTheMenuFlags() {
        // makeIntent does not set these extras here, so the test adds an album id and flags like
        // the ones the fur-types menu item sends.
        Intent intent = CategoriesListActivity.makeIntent(RuntimeEnvironment.getApplication(), "Fur types", false, true)
                .putExtra("album_id", 19462).putExtra("show_photo_info", true).putExtra("photo_title_in_details", true);
        CategoriesListActivity activity = open(intent);
        assertEquals(2, activity.indicator.getChildCount());
        assertEquals("Mink", tab(activity.indicator, 0));
        assertEquals("Fox", tab(activity.indicator, 1));
        AlbumFragment mink = page(activity, 0);
        // Mink, the first member of album 19462, is album 20, and its page receives the two flags
        // from the intent.
        assertEquals(20, mink.getArguments().getInt("album_id"));
        assertTrue(mink.getArguments().getBoolean("show_photo_info"));
        assertTrue(mink.getArguments().getBoolean("photo_title_in_details"));
    }

    @Test
    public void gridScrollingSlidesTheIndicatorAwayAndAPageChangeBringsItBack() {
        CategoriesListActivity activity = open(CategoriesListActivity.makeIntent(RuntimeEnvironment.getApplication(), "Catwalk", true, false));
        AlbumFragment fragment = page(activity, 0);
        GridView grid = fragment.gridView;
        waitFor(() -> grid.getChildCount() > 0);
        View first = grid.getChildAt(0);
        // The first onScroll records the first cell's position. After the cell moves up 90 px, the
        // second call reports the change, which gives a translation of -30.
        fragment.onScroll(grid, 0, 1, 1);
        first.offsetTopAndBottom(-90);
        fragment.onScroll(grid, 0, 1, 1);
        assertEquals(-30f, activity.indicator.getTranslationY(), 0f);

        // A very large offset clamps the translation, up to minus the indicator's height and back
        // down to zero.
        activity.onScrollOffset(-3000);
        assertEquals(-activity.indicator.getHeight(), activity.indicator.getTranslationY(), 0f);
        activity.onScrollOffset(3000);
        assertEquals(0f, activity.indicator.getTranslationY(), 0f);

        // The indicator is left partly hidden, then a page selection animates it back; idling 500
        // ms lets that animation finish.
        activity.onScrollOffset(-30);
        activity.indicator.onPageSelected(1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, activity.indicator.getTranslationY(), 0f);
    }

    @Test
    public void aLoadErrorClosesTheScreen() throws Exception {
        stopServers();
        CategoriesListActivity activity = Robolectric.buildActivity(CategoriesListActivity.class,
                CategoriesListActivity.makeIntent(RuntimeEnvironment.getApplication(), "Catwalk", true, false)).setup().get();
        waitFor(activity::isFinishing);
    }
}
