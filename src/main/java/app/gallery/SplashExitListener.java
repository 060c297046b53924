/*
 * Dialog button listener that closes the splash activity whichever button was pressed, ignoring
 * the which argument.
 */
package app.gallery;

import android.content.DialogInterface;

import com.elvidor.fashion.SplashActivity;

public class SplashExitListener implements DialogInterface.OnClickListener {
	public final SplashActivity activity;
	
	public SplashExitListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
