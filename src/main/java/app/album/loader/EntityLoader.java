/*
 * Loads an entity's member entities in the background. Its static helpers read entities from the
 * app's data storage and fall back to the network API when they are not stored. Results fetched
 * from the API are written back to storage, so later calls find them there. AlbumLoader and
 * YearEntityLoader reuse these helpers.
 */
package app.album.loader;

import android.content.Context;

import app.api.EntityApi;

import com.google.common.base.Preconditions;

import com.elvidor.fashion.App;
import com.elvidor.fashion.UpdateService;
import com.elvidor.fashion.model.Entity;

import app.imageloader.AsyncResultLoader;
import app.imageloader.LoadResult;

import java.io.IOException;

public class EntityLoader extends AsyncResultLoader<LoadResult<Entity[]>> {
    public static final int loaderId = EntityLoader.class.getName().hashCode();
    public int entityId;

    public EntityLoader(Context context, int entityId) {
        super(context);
        this.entityId = entityId;
    }


    @Override
    public LoadResult<Entity[]> loadInBackground() {
        try {
            Entity entity = loadEntity(entityId);
            Entity[] entities = loadEntities(entity.getMemberIds());
            return LoadResult.success(entities);
        } catch (Exception e) {
            e.printStackTrace();
            return LoadResult.failure(e);
        }
    }

    public static Entity loadEntity(int id) throws IOException {
        Entity entity = App.getDataStorage().get(id);
        if (entity == null) {
            entity = EntityApi.fetchEntity(id);
            App.getDataStorage().put(entity);
        } else {
            // Cached entity is returned; a refresh is started in the background
            Preconditions.checkNotNull(App.appContext, "Context was accessed before it was created");
            UpdateService.startUpdate(App.appContext, id);
        }
        return entity;
    }

    public static Entity[] loadEntities(Integer[] ids) throws IOException {
        Entity[] entities = App.getDataStorage().find(ids, null);
        // Any shortfall refetches the whole id list: with three ids and only two found in storage,
        // all three are requested from the API and then stored.
        if(entities.length != ids.length) {
            entities = EntityApi.fetchEntities(ids, null);
            App.getDataStorage().putAll(entities);
        }
        return entities;
    }
}
