/*
 * Splash screen that fills the shared entity cache before opening the main screen. A background
 * loader first reads the cache file, then fetches entity 1 and its members from the API, stores
 * them and writes the cache back. The loader returns null on success and a failure result when a
 * fetch or save throws. handleLoadResult then opens MainActivity, or, when the cache is still
 * empty, shows an error dialog whose button is handled by SplashExitListener.
 */
package com.elvidor.fashion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.widget.Toast;

import app.imageloader.AsyncResultLoader;
import app.imageloader.LoadResult;

import app.api.EntityApi;
import app.gallery.EntityCache;
import app.gallery.SplashExitListener;
import com.elvidor.fashion.model.Entity;

public class SplashActivity extends Activity implements LoaderManager.LoaderCallbacks
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // restartLoader starts a fresh load each time onCreate runs instead of handing back an
        // earlier result.
        getLoaderManager().restartLoader(1, null, this);
    }


    /* CALLBACKS */
    /* ************************************************************************************** */

    @Override
    public Loader<LoadResult> onCreateLoader(int id, Bundle args)
    {
        return new AsyncResultLoader(this)
        {
            @Override
            public Object loadInBackground()
            {
                LoadResult result = null;

                EntityCache cache = App.getDataStorage();
                // A failure to read the cache file is only logged, and the network fetch still
                // runs.
                try
                {
                    cache.load(App.getCacheFile());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                // load data from server
                try
                {
                    // Entity 1 is fetched first because its member ids name the entities fetched
                    // next.
                    Entity data = EntityApi.fetchEntity(1);
                    cache.put(data);

                    // load albums
                    Integer[] ids = data.getMemberIds();
                    cache.putAll(EntityApi.fetchEntities(ids, null));

                    // save data cache
                    cache.save(App.getCacheFile());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    result = LoadResult.failure(e);
                }

                // A null result means success; handleLoadResult tests for null rather than for an
                // error.
                return result;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader loader, Object data)
    {
        handleLoadResult((LoadResult) data);
    }

    @Override
    public void onLoaderReset(Loader loader)
    {
    }


    public void handleLoadResult(LoadResult result)
    {
        if (result != null)
        {
            EntityCache cache = App.getDataStorage();
            // An empty cache after a failure means neither the file nor the network gave any data,
            // so the app stops at the dialog. With data in the cache, a toast warns and the app
            // continues with what the cache holds.
            if (cache.entities.isEmpty())
            {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.network_error)
                        .setPositiveButton(android.R.string.ok, new SplashExitListener(this))
                        .create()
                        .show();
                return;
            }
            else
            {
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        }

        // start main activity
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.stay);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return to it.
        finish();
    }
}
