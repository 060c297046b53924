/*
 * Home menu: the id of the tapped view picks the next screen, which then opens with a slide
 * animation. Catwalk, fur types and techniques build their intents through factory methods with
 * fixed album ids and flags, while the remaining ids only set a target class. The scanner needs
 * the camera permission. If the permission is missing, the click requests it and returns, and
 * onRequestPermissionsResult starts the scanner once request 101 is granted. onCreate loads the
 * bookmarks so the moodboard screen can read them.
 */
package com.elvidor.fashion;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.elvidor.fashion.scanner.QrScannerActivity;

public final class MainActivity extends Activity
{
    public final void onMenuItemClick(View option)
    {
        // the scanner slides in from the bottom, all other screens from the right
        boolean slideUp = false;
        // The factory cases replace this intent, and the class-only cases in the inner switch fill
        // it in with setClass.
        Intent intent = new Intent();
        switch (option.getId())
        {
            case R.id.menu_catwalk:
                intent = CategoriesListActivity.makeIntent(this, this.getString(R.string.catwalk), true, false);
                break;
            case R.id.menu_fur_types:
                intent = CategoriesListActivity.makeIntent(this, this.getString(R.string.fur_types), false, true);
                // The extras added after the factory call ride on the intent that
                // CategoriesListActivity receives.
                intent.putExtra("album_id", 19462);
                intent.putExtra("show_photo_info", true);
                intent.putExtra("photo_title_in_details", true);
                break;
            case R.id.menu_techniques:
                intent = AlbumActivity.makeIntent(this, this.getString(R.string.techniques), 19293, false, true, true, false);
                break;
            default:
                // The inner switch holds the ids that need only a target class, plus the three
                // scanner ids that share the permission check.
                switch (option.getId())
                {
                    case R.id.scan_button_group:
                    case R.id.menu_scan_image:
                    case R.id.menu_scan_text:
                        boolean granted = ContextCompat.checkSelfPermission(this,
                                "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                        if (!granted)
                        {
                            // The request code 101 is matched in onRequestPermissionsResult.
                            // Returning here skips startActivity, so the scanner is started from
                            // that callback instead.
                            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 101);
                            return;
                        }
                        intent.setClass(this, QrScannerActivity.class);
                        slideUp = true;
                        break;
                    case R.id.menu_about:
                        intent.setClass(this, AboutActivity.class);
                        break;
                    case R.id.menu_moodboard:
                        intent.setClass(this, FavoriteListActivity.class);
                        break;
                    case R.id.menu_videos:
                        intent.setClass(this, VideoListActivity.class);
                }
        }
        this.startActivity(intent);
        // Only the scanner slides up from the bottom, with no exit animation for this screen;
        // every other target slides in from the right while this one slides out to the left.
        if (slideUp)
        {
            this.overridePendingTransition(R.anim.up_in, 0);
        }
        else
        {
            this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 101)
        {
            boolean granted = false;
            // An empty result array counts as denied, as does any first result other than granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                granted = true;
            }

            if (granted)
            {
                // Starts the scanner with the same slide-up transition that the direct click path
                // uses.
                this.startActivity(new Intent(this, QrScannerActivity.class));
                this.overridePendingTransition(R.anim.up_in, 0);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // The bookmark set is loaded when the home screen is created, before the moodboard screen
        // or its clear and email checks read its members.
        App.getBookmarkManager().load();
    }
}
