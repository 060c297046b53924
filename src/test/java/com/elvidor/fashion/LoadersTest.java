/*
 * Calls the loaders' loadInBackground directly on the test thread. YearEntityLoader builds year
 * entities from the members of cached album 1, and AlbumLoader fetches an album's members from the
 * gallery server, each with its own members.
 */
package com.elvidor.fashion;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.album.loader.AlbumLoader;
import app.album.loader.YearEntityLoader;
import app.gallery.EntityCache;
import com.elvidor.fashion.model.Album;
import com.elvidor.fashion.model.Entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LoadersTest extends AppTestBase {

    @Test
    public void yearTabsAreTheFirstFourYearTitlesNewestFirst() {
        EntityCache cache = App.getDataStorage();
        // Album 1 lists the six albums 31 to 36 in this order.
        cache.put(EntityCacheTest.entity(1, "album", 1, 31, 32, 33, 34, 35, 36));
        String[] titles = {"2015 Winter", "2018", "Press", "2016 Show", "2019", "2020"};
        for (int i = 0; i < titles.length; i++) {
            cache.put(new Entity(31 + i, "", titles[i], "album", 1, null, null, null, null));
        }
        // Trace: the members whose titles start with a year are 31 "2015 Winter", 32 "2018", 34
        // "2016 Show", 35 "2019" and 36 "2020"; "Press" has none. The first four are kept, so 2020
        // is dropped. They are then sorted newest first, and each title is cut to its year, so id
        // 34 reads "2016".
        Entity[] years = new YearEntityLoader(RuntimeEnvironment.getApplication()).loadInBackground().value;
        assertEquals(4, years.length);
        assertEquals("2019", years[0].title);
        assertEquals("2018", years[1].title);
        assertEquals("2016", years[2].title);
        assertEquals("2015", years[3].title);
        assertEquals(34, years[2].id);
    }

    @Test
    public void albumLoaderGivesEachMemberWithItsOwnMembers() {
        // Album 10 is the "2019" album; its first member, "Paris show", holds two looks.
        Album[] albums = new AlbumLoader(RuntimeEnvironment.getApplication(), 10).loadInBackground().value;
        assertEquals(2, albums.length);
        assertEquals("Paris show", albums[0].entity.title);
        assertEquals(2, albums[0].contents.length);
        assertEquals("Look 2", albums[0].contents[1].title);
        assertEquals(1, albums[1].contents.length);

        Album[] photos = new AlbumLoader(RuntimeEnvironment.getApplication(), 101).loadInBackground().value;
        assertEquals("Look 1", photos[0].entity.title);
        // A photo has no members, so its contents is null, not an empty array.
        assertNull(photos[0].contents);
    }
}
