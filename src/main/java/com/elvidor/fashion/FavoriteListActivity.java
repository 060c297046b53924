/*
 * Shows the bookmarked albums in an AlbumFragment and offers two actions on them: clearing the
 * bookmarks and emailing them. onCreate puts the fragment into the container with album id -1.
 * Clearing empties the shared bookmark id set, saves it and restarts the fragment's loader so the
 * grid reloads. Emailing restarts this activity's own loader 0 with the same album id. When that
 * AlbumLoader finishes, onLoadFinished passes its result to sendEmail, which builds an HTML list
 * of titles and links and sends it out through an ACTION_SEND intent.
 */
package com.elvidor.fashion;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.imageloader.LoadResult;

import app.gallery.AlbumFragment;
import app.gallery.Moodboard;
import app.album.loader.AlbumLoader;
import app.screens.TitledActivity;
import com.elvidor.fashion.model.Album;
import com.elvidor.fashion.model.Entity;

public class FavoriteListActivity extends TitledActivity implements LoaderManager.LoaderCallbacks
{
    /**
     * Asks for confirmation before emptying the bookmarks; with an empty bookmark set no dialog is
     * shown.
     */
    public void onClearClick(View view)
    {
        if (App.getBookmarkManager().memberIds.size() > 0)
        {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.moodboard_clear_warning)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // clear moodboard entries
                            Moodboard moodboard = App.getBookmarkManager();
                            moodboard.memberIds.clear();
                            // Saving right after clearing keeps the stored bookmarks in step with
                            // the in-memory set.
                            moodboard.save();
                            // The fragment is looked up in the container at click time. Restarting
                            // its loader with its original arguments makes the grid reload from
                            // the now empty bookmark set.
                            AlbumFragment fragment = (AlbumFragment) getFragmentManager().findFragmentById(R.id.container);
                            fragment.getLoaderManager().restartLoader(AlbumLoader.loaderId, fragment.getArguments(), fragment);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .show();
        }
    }


    /**
     * With no bookmarks nothing happens. Otherwise loader 0 of this activity is restarted, and its
     * result reaches sendEmail through onLoadFinished.
     */
    public void onEmailClick(View view)
    {
        if (App.getBookmarkManager().memberIds.size() > 0)
        {
            Bundle args = new Bundle();
            args.putInt("album_id", -1);
            getLoaderManager().restartLoader(0, args, this);
        }
    }


    /**
     * A failed load is dropped without any message. Each album adds its entity title and then a
     * link whose text and target are both the file URL, followed by a blank line, so two albums
     * give two such blocks in one body.
     */
    public void sendEmail(LoadResult result)
    {
        if (result.error == null)
        {
            Album[] albums = (Album[]) result.value;

            // make html text
            StringBuilder html = new StringBuilder();
            html.append("<html><head></head><body>");
            for (Album album : albums)
            {
                Entity entity = album.entity;
                html.append(String.format("%s<br/><a href=\"%s\">%s</a><br/><br/>", entity.title, entity.fileUrl, entity.fileUrl));
            }
            html.append("</body></html>");

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            // The message/rfc822 type narrows the receiving apps to those that handle email
            // messages.
            intent.setType("message/rfc822");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
            // Html.fromHtml turns the markup into styled text, so the body carries links rather
            // than raw tags.
            intent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(html.toString()));

            try
            {
                startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
                // startActivity throws ActivityNotFoundException when no app accepts the intent;
                // the dialog reports this instead of letting the exception escape.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.email_client_not_installed)
                        .setPositiveButton(android.R.string.ok, null)
                        .create()
                        .show();
            }
        }
    }


    /* LIFECYCLE */
    /* ************************************************************************************** */

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // create root layout
        setContentView(R.layout.activity_moodboard);

        // make fragment
        Bundle args = new Bundle();
        // This is the same album id that onEmailClick passes to loader 0, so the grid and the
        // email start from the same loader input.
        args.putInt("album_id", -1);
        args.putBoolean("show_photo_title", false); // no need to show title
        AlbumFragment fragment = AlbumFragment.newInstance(args);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, fragment);

        // commit changes
        transaction.commit();
    }


    /* CALLBACKS */
    /* ************************************************************************************** */

    @Override
    public Loader<LoadResult<Album[]>> onCreateLoader(int id, Bundle args)
    {
        // The loader id is ignored; both callers supply album_id in args, and a Bundle without
        // that key would give 0 from getInt.
        return new AlbumLoader(this, args.getInt("album_id"));
    }


    @Override
    public void onLoadFinished(Loader loader, Object data)
    {
        // The cast is unchecked, and it relies on AlbumLoader being the only loader this activity
        // creates.
        sendEmail((LoadResult) data);
    }
    
    
    @Override
    public void onLoaderReset(Loader loader)
    {
    }
}
