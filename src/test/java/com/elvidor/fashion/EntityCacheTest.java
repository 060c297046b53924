/*
 * Unit tests for EntityCache. put replaces a cached entity only when the new one's updated value
 * is strictly greater, and on replacement it evicts the cached entities reachable through the old
 * entity's member ids. save and load keep member ids in their order and keep null as null. find
 * returns cached entities in the order the ids were asked for, optionally filtered by type.
 */
package com.elvidor.fashion;

import org.junit.Test;

import java.io.File;

import app.gallery.EntityCache;
import com.elvidor.fashion.model.Entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class EntityCacheTest extends AppTestBase {

    /**
     * Builds an entity whose texts come from its id; id 5 gives title "Title 5" and thumb
     * "thumb5". With no members given it stores null rather than an empty array.
     */
    public static Entity entity(int id, String type, long updated, Integer... members) {
        Entity entity = new Entity(id, "about " + id, "Title " + id, type, updated, "thumb" + id, null, null, null);
        entity.setMemberIds(members.length > 0 ? members : null);
        return entity;
    }

    @Test
    public void aNewerEntityReplacesTheOldOneAndEvictsItsCachedDescendants() {
        EntityCache cache = new EntityCache();
        cache.put(entity(1, "album", 1, 2, 3));
        cache.put(entity(2, "album", 1, 4));
        cache.put(entity(4, "photo", 1));
        cache.put(entity(5, "photo", 1));

        Entity newer = entity(1, "album", 2, 5);
        // Old entity 1 listed 2 and 3, and 2 listed 4, so 2 and 4 are evicted (3 was never
        // cached). Entity 5, which the old entity did not reach, stays.
        assertTrue(cache.put(newer));
        assertSame(newer, cache.get(1));
        assertNull(cache.get(2));
        assertNull(cache.get(4));
        assertEquals("Title 5", cache.get(5).title);
    }

    @Test
    public void anOlderOrEqualEntityChangesNothing() {
        EntityCache cache = new EntityCache();
        Entity cached = entity(1, "album", 5, 2);
        cache.put(cached);
        cache.put(entity(2, "photo", 1));

        // An equal updated value (5) and an older one (4) both return false; the cached instance
        // stays and its member 2 is not evicted.
        assertFalse(cache.put(entity(1, "album", 5)));
        assertFalse(cache.put(entity(1, "album", 4)));
        assertSame(cached, cache.get(1));
        assertEquals("Title 2", cache.get(2).title);
    }

    @Test
    public void saveAndLoadKeepEntitiesAndMemberIds() throws Exception {
        EntityCache cache = new EntityCache();
        cache.putAll(new Entity[]{entity(1, "album", 7, 3, 2), entity(2, "photo", 8)});
        File file = App.getCacheFile();
        cache.save(file);

        EntityCache loaded = new EntityCache();
        loaded.load(file);
        assertEquals(2, loaded.entities.size());
        // Member ids come back in their stored order 3, 2, not sorted.
        assertArrayEquals(new Integer[]{3, 2}, loaded.get(1).getMemberIds());
        assertEquals(7, loaded.get(1).updated);
        assertEquals("thumb1", loaded.get(1).thumbUrl);
        // An entity without members still has null after the round trip, not an empty array.
        assertNull(loaded.get(2).getMemberIds());
    }

    @Test
    public void findKeepsTheAskedOrderAndFiltersByType() {
        EntityCache cache = new EntityCache();
        cache.putAll(new Entity[]{entity(1, "album", 1), entity(2, "photo", 1), entity(3, "photo", 1)});

        // Id 9 is not cached, so it is skipped; the rest follow the asked order, a null type
        // matches every type, and null ids give an empty array.
        Entity[] all = cache.find(new Integer[]{3, 9, 1, 2}, null);
        assertEquals(3, all.length);
        assertEquals(3, all[0].id);
        assertEquals(1, all[1].id);
        assertEquals(2, all[2].id);
        Entity[] photos = cache.find(new Integer[]{3, 1, 2}, "photo");
        assertEquals(2, photos.length);
        assertEquals(3, photos[0].id);
        assertEquals(0, cache.find(null, null).length);
    }
}
