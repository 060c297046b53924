/*
 * Shows album categories as pager tabs once a loader has fetched them. onCreate starts the loader,
 * and onCreateLoader chooses which loader from the intent. onLoadFinished either leaves with a
 * network error toast or builds an adapter whose tabs are the loaded entities, each an
 * AlbumFragment for that entity's id with the intent's extras.
 */
package com.elvidor.fashion;

import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.widget.Toast;

import app.album.loader.EntityLoader;
import app.album.loader.YearEntityLoader;
import app.gallery.AlbumFragment;
import app.imageloader.LoadResult;
import app.screens.CategoryPagerActivity;

import com.elvidor.fashion.model.Entity;

/**
 * Tabs of categories, each an AlbumFragment: the year albums when the intent asks for years, else
 * the members of the album in the extra album_id.
 */
public class CategoriesListActivity extends CategoryPagerActivity
        implements LoaderManager.LoaderCallbacks<LoadResult<Entity[]>> {

    public static Intent makeIntent(Context context, String title, boolean years, boolean showPhotoTitle) {
        return new Intent(context, CategoriesListActivity.class)
                .putExtra("title", title)
                .putExtra("years", years)
                .putExtra("show_photo_title", showPhotoTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        setTitle(getIntent().getStringExtra("title"));
        // On a configuration change, initLoader reuses the existing loader and delivers its last
        // result again instead of fetching anew.
        getLoaderManager().initLoader(EntityLoader.loaderId, null, this);
    }

    @Override
    public Loader<LoadResult<Entity[]>> onCreateLoader(int id, Bundle args) {
        if (getIntent().getBooleanExtra("years", false)) {
            return new YearEntityLoader(this);
        }
        // Without an album_id extra, the members of album 1 are loaded.
        return new EntityLoader(this, getIntent().getIntExtra("album_id", 1));
    }

    @Override
    public void onLoadFinished(Loader<LoadResult<Entity[]>> loader, LoadResult<Entity[]> result) {
        // On error the activity closes instead of showing empty tabs.
        if (result.error != null) {
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Kept final so the adapter can hold this array; tab i shows the title and album of
        // categories[i].
        final Entity[] categories = result.value;
        pager.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The whole extras bundle goes along, so flags such as show_photo_title reach each
                // fragment.
                return AlbumFragment.newInstance(categories[position].id, getIntent().getExtras());
            }

            @Override
            public int getCount() {
                return categories.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories[position].title;
            }
        });
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(this);
    }

    @Override
    public void onLoaderReset(Loader<LoadResult<Entity[]>> loader) {
    }
}
