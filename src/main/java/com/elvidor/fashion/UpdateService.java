/*
 * Runs on the IntentService worker thread, refetching one entity by id. It writes the cache file
 * when put returns true and no activity is counted as started. startUpdate is the entry point that
 * puts the id into the intent; fetch and save errors are logged and dropped.
 */
package com.elvidor.fashion;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.api.EntityApi;
import app.gallery.EntityCache;
import com.elvidor.fashion.model.Entity;

public class UpdateService extends IntentService
{
    @Override
    public void onHandleIntent(Intent intent)
    {
        // Intents without the entity_id extra are ignored.
        if (!intent.hasExtra("entity_id")) return;

        EntityCache cache = App.getDataStorage();
        try
        {
            Entity entity = EntityApi.fetchEntity(intent.getIntExtra("entity_id", 1));
            // save only while no activity is started
            if (App.getDataStorage().put(entity) && App.startedActivityCount <= 0)
            {
                cache.save(App.getCacheFile());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public UpdateService()
    {
        // IntentService uses this name for its worker thread.
        super("UpdateService");
    }


    public static void startUpdate(Context context, int entityId)
    {
        Intent data = new Intent(context, UpdateService.class);
        data.putExtra("entity_id", entityId);
        context.startService(data);
    }
}
