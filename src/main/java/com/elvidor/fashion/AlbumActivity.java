/*
 * Shows one album by putting an AlbumFragment, built from all of the intent's extras, into
 * R.id.container. makeIntent packs the four display flags into a bundle, and
 * createIntentWithExtras adds that bundle plus the title and album id.
 */
package com.elvidor.fashion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.gallery.AlbumFragment;
import app.screens.TitledActivity;

/**
 * One album's grid: an AlbumFragment with the album id and flags of the intent's extras.
 */
public class AlbumActivity extends TitledActivity {

    public static Intent makeIntent(Context context, String title, int albumId, boolean showPhotoInfo,
                                    boolean photoTitleInDetails, boolean showAlbumSubtitle,
                                    boolean showPhotoTitle) {
        Bundle args = new Bundle();
        args.putBoolean("show_photo_info", showPhotoInfo);
        args.putBoolean("photo_title_in_details", photoTitleInDetails);
        args.putBoolean("show_album_subtitle", showAlbumSubtitle);
        args.putBoolean("show_photo_title", showPhotoTitle);
        return createIntentWithExtras(context, title, albumId, args);
    }

    public static Intent createIntentWithExtras(Context context, String title, int albumId, Bundle args) {
        Intent intent = new Intent(context, AlbumActivity.class);
        // args may be null, which leaves title and album_id as the only extras.
        if (args != null) {
            intent.putExtras(args);
        }
        // title and album_id are put after the bundle, so they replace any keys of the same name
        // that the bundle carries.
        return intent.putExtra("title", title).putExtra("album_id", albumId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        setTitle(getIntent().getStringExtra("title"));
        // Only on a first create; after a restore, the fragment manager already brings back the
        // fragment with its state.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, AlbumFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
