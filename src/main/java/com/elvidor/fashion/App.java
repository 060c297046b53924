package com.elvidor.fashion;

import android.app.Application;
import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import app.gallery.EntityCache;
import app.gallery.Moodboard;
import app.imageloader.ImageLoader;

/**
 * The application: holds the one entity cache, moodboard and Gson of the process, and the grid's
 * item width.
 */
public class App extends Application {
    public static Context appContext;
    /** Screen width over the grid's columns. */
    public static int gridItemWidth;
    public static int startedActivityCount;
    public static EntityCache dataStorage;
    public static Moodboard bookmarkManager;
    /** Field names as the server sends them: thumb_url for thumbUrl. */
    public static Gson gson;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        dataStorage = new EntityCache();
        bookmarkManager = new Moodboard();
        gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        gridItemWidth = getResources().getDisplayMetrics().widthPixels / getResources().getInteger(R.integer.grid_columns);
        ImageLoader.init(this);
    }

    public static EntityCache getDataStorage() {
        return dataStorage;
    }

    public static Moodboard getBookmarkManager() {
        return bookmarkManager;
    }

    public static Gson getGson() {
        return gson;
    }

    public static File getCacheFile() {
        return new File(appContext.getFilesDir(), "entities.json");
    }
}
