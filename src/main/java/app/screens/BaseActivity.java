package app.screens;

import android.app.Activity;

import com.elvidor.fashion.App;

import java.io.IOException;

/**
 * Counts the started activities; the last one to stop saves the cache file, since the update
 * service saves only while none is started.
 */
public class BaseActivity extends Activity {
    @Override
    public void onStart() {
        super.onStart();
        App.startedActivityCount++;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (--App.startedActivityCount <= 0) {
            try {
                App.getDataStorage().save(App.getCacheFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
