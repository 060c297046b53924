/*
 * Applies an asset font to a TextView while it is being built. It reads a family name and Typeface
 * style bits from the view's styled attributes and asks FontResolver for a matching file under
 * fonts/. It then sets a Typeface loaded from that file. Typefaces are shared across views through
 * a weak-reference cache keyed by asset path.
 */
package app.font;

import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.gallery.Styleable;
import com.google.common.collect.Maps;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FontApplier {
	public static final HashMap<String, WeakReference<Typeface>> typefaceCache = Maps.newHashMap();

	public static void apply(TextView view, AttributeSet attrs, int defStyleAttr) {
		// Skipped in edit mode, where the layout preview runs without the app's assets.
		if (view.isInEditMode())
			return;

		TypedArray a = view.getContext().obtainStyledAttributes(
				attrs, Styleable.GPTextView, defStyleAttr, 0);

		String family = a.getString(1);
		if (family != null) {
			int style = a.getInt(0, Typeface.NORMAL);
			AssetManager assets = view.getContext().getAssets();

			String typefaceAssetPath = FontResolver.findFontPath(assets, family, style);
			// A family that resolves to no file fails the whole view construction instead of
			// falling back to the default font.
			if (typefaceAssetPath == null)
				throw new RuntimeException(String.format("No file in assets/fonts/ matches typeface '%s'", family));

			// Attempt to load the typeface, reusing existing instance
			Typeface typeface;
			WeakReference<Typeface> ref = typefaceCache.get(typefaceAssetPath);
			// Weak references let an unused Typeface be collected; the next request then loads it
			// again and replaces the cleared entry.
			if (ref == null || (typeface = ref.get()) == null) {
				typeface = Typeface.createFromAsset(assets, typefaceAssetPath);
				typefaceCache.put(typefaceAssetPath, new WeakReference<>(typeface));
			}

			// Passing the style lets TextView fake bold or italic when the loaded file lacks that
			// style.
			view.setTypeface(typeface, style);

			// enforce subpixel rendering
			view.getPaint().setSubpixelText(true);
		}

		a.recycle();
	}
}
