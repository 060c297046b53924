/*
 * Receives a loaded bitmap from a pool thread, or a direct call on a memory hit, and shows it in
 * its ImageView with a fade, ignoring results for a URL the view no longer carries.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

public class ImageTargetHandler extends Handler {
    public ImageView imageView;
    public String url;
    public Context context;
    public Drawable placeholder;

    public ImageTargetHandler(Context context, ImageView imageView, String url){
        this.imageView = imageView;
        this.url = url;
        this.context = context;
    }

    @Override
    public final void handleMessage(Message msg) {
        // message 0 carries the loaded bitmap
        if (msg.what == 0) {
            Bitmap bitmap = msg.getData().getParcelable("bitmap_extra");
            applyBitmap(bitmap);
        }
    }

    public boolean applyBitmap(Bitmap bitmap){
        // if imageView is no longer targeting the same url, then we're f-ked
        String tag = (String) imageView.getTag(ImageLoader.URL_TAG_KEY);
        // Returns false for a stale result and true otherwise, even when nothing is shown because
        // both bitmap and placeholder are missing.
        if (!url.equals(tag)){
            return false;
        }

        Bitmap shown = bitmap;
        // A failed load falls back to the placeholder, which must be a BitmapDrawable for this
        // cast.
        if (bitmap == null && placeholder != null){
            shown = ((BitmapDrawable)placeholder).getBitmap();
        }
        if (shown != null) {
            FadeInDrawable.crossFadeInto(imageView, context, shown, true);
        }
        return true;
    }
}
