/*
 * Calls UpdateService.onHandleIntent directly with an "entity_id" extra and checks how it
 * refreshes one entity in App's data storage and when it writes the cache file. Storage is seeded
 * with entities from EntityCacheTest.entity. App.startedActivityCount is set by hand to decide
 * whether the service may save.
 */
package com.elvidor.fashion;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.gallery.EntityCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class UpdateServiceTest extends AppTestBase {

    public void update(int entityId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class).putExtra("entity_id", entityId);
        // onHandleIntent runs on the test thread, so the update has finished by the time the
        // asserts run.
        Robolectric.buildIntentService(UpdateService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void aNewerEntityIsSavedOnlyWhileNoActivityIsStarted() throws Exception {
        App.getDataStorage().put(EntityCacheTest.entity(21, "album", 0));
        // While an activity is started, the newer entity is kept in memory but the cache file is
        // not written.
        App.startedActivityCount = 1;
        update(21);
        assertEquals(1, App.getDataStorage().get(21).updated);
        assertFalse(App.getCacheFile().exists());

        App.getDataStorage().put(EntityCacheTest.entity(20, "album", 0));
        App.startedActivityCount = 0;
        // With no activity started, the save writes the whole storage, including entity 21 from
        // the earlier update.
        update(20);
        EntityCache saved = new EntityCache();
        saved.load(App.getCacheFile());
        assertEquals("Mink", saved.get(20).title);
        assertEquals("Fox", saved.get(21).title);
    }

    @Test
    public void anEntityThatIsNotNewerIsNotSaved() {
        App.getDataStorage().put(EntityCacheTest.entity(20, "album", 1));
        update(20);
        // The stored title stays, so the fetched copy replaced nothing and no file was written.
        assertEquals("Title 20", App.getDataStorage().get(20).title);
        assertFalse(App.getCacheFile().exists());
    }
}
