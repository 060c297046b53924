/*
 * Pages through the photos of one album, opened at the tapped one. onCreate starts the album
 * loader, and onLoadFinished drops the entities that are not photos, finds the page of item_id and
 * hands the list to PhotoPagerAdapter. Each page loads its image at screen width and shows or
 * hides its title and description by the intent's flags. Its favorite toggle is kept in step with
 * the moodboard, which is saved on every change.
 */
package com.elvidor.fashion;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.album.loader.EntityLoader;
import app.gallery.Moodboard;
import app.imageloader.ImageLoader;
import app.imageloader.LoadResult;
import app.screens.TitledActivity;

import com.elvidor.fashion.model.Entity;
import com.elvidor.fashion.widget.CheckableImageView;

/**
 * The photos of an album, one a page, opened at the tapped one. Each page's CheckableImageView adds
 * its photo to the moodboard or removes it.
 */
public class DetailsActivity extends TitledActivity implements LoaderManager.LoaderCallbacks<LoadResult<Entity[]>> {
    public ViewPager pager;

    public static Intent createIntent(Context context, int albumId, int itemId, boolean showPhotoInfo,
                                      boolean photoTitleInDetails) {
        return new Intent(context, DetailsActivity.class)
                .putExtra("album_id", albumId)
                .putExtra("item_id", itemId)
                .putExtra("show_photo_info", showPhotoInfo)
                .putExtra("photo_title_in_details", photoTitleInDetails);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        pager = (ViewPager) findViewById(R.id.pager);
        getLoaderManager().initLoader(EntityLoader.loaderId, null, this);
    }

    @Override
    public Loader<LoadResult<Entity[]>> onCreateLoader(int id, Bundle args) {
        // Without an album_id extra, album 1 is loaded.
        return new EntityLoader(this, getIntent().getIntExtra("album_id", 1));
    }

    @Override
    public void onLoadFinished(Loader<LoadResult<Entity[]>> loader, LoadResult<Entity[]> result) {
        if (result.error != null) {
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        List<Entity> photos = new ArrayList<>();
        // Stays 0 when item_id is not among the photos, so the first photo is shown.
        int current = 0;
        for (Entity entity : result.value) {
            if (Entity.TYPE_PHOTO.equals(entity.type)) {
                // current is taken before the add, so it is the index this photo gets. Because
                // non-photos are skipped, the third photo found gets index 2 wherever it sits in
                // the album.
                if (entity.id == getIntent().getIntExtra("item_id", 0)) {
                    current = photos.size();
                }
                photos.add(entity);
            }
        }
        pager.setAdapter(new PhotoPagerAdapter(photos));
        // false jumps without animation, so the pager does not scroll through the earlier pages
        // when it opens.
        pager.setCurrentItem(current, false);
    }

    @Override
    public void onLoaderReset(Loader<LoadResult<Entity[]>> loader) {
    }

    public class PhotoPagerAdapter extends PagerAdapter {
        public final List<Entity> photos;

        public PhotoPagerAdapter(List<Entity> photos) {
            this.photos = photos;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Entity photo = photos.get(position);
            // attachToRoot is false because the page is added to the container by hand below,
            // which instantiateItem has to do itself.
            View page = LayoutInflater.from(DetailsActivity.this).inflate(R.layout.details_item, container, false);
            ImageView image = (ImageView) page.findViewById(R.id.image);
            int width = getResources().getDisplayMetrics().widthPixels;
            // Asks for a square of screen width on both sides, using the resized image when the
            // server gives one and the full file otherwise.
            ImageLoader.load(photo.resizeUrl != null ? photo.resizeUrl : photo.fileUrl, width, width, image);
            TextView title = (TextView) page.findViewById(R.id.title);
            title.setText(photo.title);
            title.setVisibility(getIntent().getBooleanExtra("photo_title_in_details", false) ? View.VISIBLE : View.GONE);
            TextView description = (TextView) page.findViewById(R.id.description);
            description.setText(photo.description);
            description.setVisibility(getIntent().getBooleanExtra("show_photo_info", false) ? View.VISIBLE : View.GONE);
            CheckableImageView favorite = (CheckableImageView) page.findViewById(R.id.favorite);
            // The checked state is set before the listener is attached, so the initial state is
            // not written back to the moodboard.
            favorite.setChecked(App.getBookmarkManager().memberIds.contains(photo.id));
            favorite.setOnCheckedChangeListener(new CheckableImageView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(Checkable view, boolean isChecked) {
                    Moodboard moodboard = App.getBookmarkManager();
                    if (isChecked) {
                        moodboard.memberIds.add(photo.id);
                    } else {
                        moodboard.memberIds.remove(photo.id);
                    }
                    // The moodboard is saved on every toggle, not when the screen closes.
                    moodboard.save();
                }
            });
            container.addView(page);
            // The page view itself is the key object, which isViewFromObject compares by identity.
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are inflated anew on each instantiateItem, so a destroyed page is simply
            // dropped.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
