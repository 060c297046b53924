package app.imageloader;

import android.content.AsyncTaskLoader;
import android.content.Context;

/**
 * Keeps the last delivered result so a restart can hand it out again without reloading.
 */
public abstract class AsyncResultLoader<D> extends AsyncTaskLoader<D> {

    public D result;

    public AsyncResultLoader (Context context){
    super(context);
    }

    @Override
    public void onReset() {
        super.onReset();

        // The load is cancelled before the result is dropped; once reset, deliverResult discards
        // anything that still arrives.
        cancelLoad();
        result = null;
    }


    @Override
    public void deliverResult(D data) {
        if (isReset()) {
            return;
        }

        result = data;

        super.deliverResult(data);
    }


    @Override
    public void onStartLoading() {
        // A cached result is shown at once, and a fresh load still follows if the content changed.
        if (result != null) {
            deliverResult(result);
        }
        // Load again if the content changed or nothing has been loaded yet.


        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    /**
     * Handles a request to stop the Loader.
     */
    @Override
    public void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }


}
