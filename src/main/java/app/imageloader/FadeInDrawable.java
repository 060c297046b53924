/*
 * Shows a bitmap in an ImageView by fading it in over the view's previous drawable. crossFadeInto
 * stops an animating old drawable and installs a new instance. While the fade runs, draw paints
 * the old drawable underneath and this bitmap on top, with an alpha that grows with the time since
 * construction. Once 200 ms have passed, the old drawable is dropped.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

public class FadeInDrawable extends BitmapDrawable {
    /**
     * True only while a fade started with animate set is in progress; draw clears it once the
     * duration has elapsed.
     */
    public boolean transitioning;
    public Drawable startDrawable;
    public long startTimeMillis;
    private static final int duration = 200;
    public int alpha = 255;

    public FadeInDrawable(Context context, Bitmap bitmap,
                          Drawable previous, boolean animate) {
        super(context.getResources(), bitmap);

        if (animate) {
            this.startDrawable = previous;
            transitioning = true;
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    public static void crossFadeInto(ImageView imageView, Context context, Bitmap newImage, boolean animate) {
        Drawable oldDrawable = imageView.getDrawable();
        if (oldDrawable instanceof AnimationDrawable){
            ((AnimationDrawable) oldDrawable).stop();
        }
        FadeInDrawable d = new FadeInDrawable(context, newImage, oldDrawable, animate);
        imageView.setImageDrawable(d);
    }

    @Override
    public void draw(Canvas canvas) {
        if (transitioning) {
            long elapsed = SystemClock.uptimeMillis() - startTimeMillis;
            float ratio = 1;

            if (duration > 0) {
                ratio = elapsed / (float) duration;
            }
            if (ratio >= 1f) {
                transitioning = false;
                startDrawable = null;
            } else {
                if (startDrawable != null) {
                    startDrawable.draw(canvas);
                }
                // Alpha scales linearly with elapsed time, e.g. 50 ms of 200 gives ratio 0.25 and
                // (int)(255 * 0.25) = 63; full alpha is restored right after so the next frame
                // starts from it.
                setAlpha((int) (alpha * ratio));
                super.draw(canvas);
                setAlpha(alpha);
                return;
            }
        }

        super.draw(canvas);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Keeps the old drawable covering the same area so the two images overlap during the fade.
        if (startDrawable != null) {
            startDrawable.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        if (startDrawable != null) {
            startDrawable.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (startDrawable != null) {
            startDrawable.setColorFilter(cf);
        }
        super.setColorFilter(cf);
    }
}
