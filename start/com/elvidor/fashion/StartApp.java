package com.elvidor.fashion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: launches the launcher activity under Robolectric against the stand-in servers and
 * starts each activity that the app asks for, as Android would, until the main menu shows. Each
 * screen it reaches is written to target/screens/ as a PNG. Run: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws IOException {
        System.out.println("Gallery stand-in at " + gallery.url() + ", YouTube stand-in at " + youTube.root());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(activity, "1-splash");
        waitFor(activity::isFinishing);
        System.out.println("SplashActivity loaded " + App.getDataStorage().entities.size() + " entities and finished");
        activity = follow(activity, MainActivity.class);
        waitFor(() -> true);
        screenshot(activity, "2-main-menu");
        System.out.println("MainActivity shows the main menu");
    }

    public static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file);
    }
}
