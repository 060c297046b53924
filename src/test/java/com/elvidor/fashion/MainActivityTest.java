/*
 * Tests MainActivity's menu. Each item starts its screen with the expected extras, enters with
 * right_in and leaves with left_out. The scan item requests CAMERA with request code 101 and
 * starts QrScannerActivity only after a grant; once the permission is held, the scan button opens
 * the scanner directly with up_in. The first test also shows that creating the activity fills the
 * moodboard from the member ids of cache entity -1.
 */
package com.elvidor.fashion;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.elvidor.fashion.scanner.QrScannerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /**
     * Clicks the view and takes the one activity it started, checking the target class and the
     * enter animation. Because getNextStartedActivity removes the intent, each click is checked
     * against its own intent.
     */
    public Intent click(MainActivity activity, int id, Class<?> expected, int enterAnimation) {
        activity.findViewById(id).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertEquals(enterAnimation, shadow.getPendingTransitionEnterAnimationResourceId());
        return intent;
    }

    @Test
    public void eachMenuItemOpensItsScreenFromTheRight() {
        // Entity -1 is seeded before MainActivity is created, so the assert below shows the
        // moodboard was filled from it.
        App.getDataStorage().put(EntityCacheTest.entity(-1, "album", 0, 3001));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(App.getBookmarkManager().memberIds.contains(3001));

        Intent catwalk = click(main, R.id.menu_catwalk, CategoriesListActivity.class, R.anim.right_in);
        assertTrue(catwalk.getBooleanExtra("years", false));
        assertEquals("Catwalk", catwalk.getStringExtra("title"));
        Intent furTypes = click(main, R.id.menu_fur_types, CategoriesListActivity.class, R.anim.right_in);
        assertEquals(19462, furTypes.getIntExtra("album_id", 0));
        assertTrue(furTypes.getBooleanExtra("show_photo_info", false));
        assertTrue(furTypes.getBooleanExtra("show_photo_title", false));
        Intent techniques = click(main, R.id.menu_techniques, AlbumActivity.class, R.anim.right_in);
        assertEquals(19293, techniques.getIntExtra("album_id", 0));
        assertTrue(techniques.getBooleanExtra("photo_title_in_details", false));
        click(main, R.id.menu_moodboard, FavoriteListActivity.class, R.anim.right_in);
        click(main, R.id.menu_videos, VideoListActivity.class, R.anim.right_in);
        click(main, R.id.menu_about, AboutActivity.class, R.anim.right_in);
        // Only the last click's exit animation is checked here.
        assertEquals(R.anim.left_out, shadowOf(main).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void scanAsksForTheCameraAndOpensTheScannerOnlyWhenGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_scan_text).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Under Robolectric, requestPermissions starts an intent with the REQUEST_PERMISSIONS
        // action. The null that follows shows the scanner itself was not started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED; only the grant starts the scanner.
        main.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{-1});
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{0});
        assertEquals(QrScannerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With the permission already granted, the button opens the scanner without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.scan_button_group, QrScannerActivity.class, R.anim.up_in);
    }
}
