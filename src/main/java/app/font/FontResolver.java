/*
 * Maps a font family name and Typeface style bits to an asset path under fonts/, or to null. It
 * builds candidate file names from the most to the least specific. It matches them, ignoring case,
 * against a listing of the fonts folder taken on the first call. Every answer, misses included, is
 * stored per family and style in static maps shared by all callers.
 */
package app.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontResolver {
	public static final ImmutableList<String> FONT_EXTENSIONS = ImmutableList.of(".ttf", ".otf");

	public static final HashMap<FontKey, String> fontPathCache = Maps.newHashMap();
	public static Map<String, String> assetFontNames = null;

	public static String findFontPath(AssetManager assets, String family, int style) {
		FontKey cacheKey = new FontKey(family, style);
		// containsKey rather than a null check, so a cached miss is returned without searching
		// again.
		if (fontPathCache.containsKey(cacheKey))
			return fontPathCache.get(cacheKey);

		// styles ordered by degree of specificness
		String[] styles = new String[] { family, family + "-Regular", family + "-Normal" };

		// compute a list of possible asset names
		int length = styles.length;
		if (length < 0)
			throw new IllegalArgumentException("arraySize cannot be negative but was: " + length);
		List<String> familyStyles = new ArrayList<>(Ints.saturatedCast(length + 5L + length / 10));
		Collections.addAll(familyStyles, styles);
		// Each insert goes to the front, so for family "Roboto" with BOLD_ITALIC the order becomes
		// Roboto-BoldItalic, Roboto-Bold, Roboto-Italic, Roboto, Roboto-Regular, Roboto-Normal;
		// plain BOLD gives Roboto-Bold first.
		if ((style & Typeface.ITALIC) != 0)
			familyStyles.add(0, family + "-Italic");
		if ((style & Typeface.BOLD) != 0)
			familyStyles.add(0, family + "-Bold");
		if ((style & Typeface.BOLD_ITALIC) == Typeface.BOLD_ITALIC)
			familyStyles.add(0, family + "-BoldItalic");

		// The folder is listed only once, each file under its lowercased name. A missing folder
		// leaves an empty map, so every lookup then misses.
		if (assetFontNames == null) {
			try {
				String[] list = assets.list("fonts");
				HashMap<String, String> names = Maps.newHashMap();
				// Two files whose names differ only in case share one key, and the later one in
				// the listing wins.
				for (String file : list) names.put(file.toLowerCase(), file);
				assetFontNames = names;
			} catch (IOException ignored) {
				Log.w("FontResolver", "Folder 'assets/fonts' not found.");
				assetFontNames = Collections.emptyMap();
			}
		}

		String assetPath = null;
		outer: for (String name : familyStyles) {
			for (String extension : FONT_EXTENSIONS) {
				// The match ignores case, and the returned path takes the file's own spelling.
				String file = assetFontNames.get(name.toLowerCase() + extension);
				// Names are tried in priority order and .ttf before .otf for each name, so the
				// first hit wins.
				if (file != null) {
					assetPath = String.format("fonts/%s", file);
					break outer;
				}
			}
		}
		// A null result is stored too, so a missing font is reported the same way on later calls.
		fontPathCache.put(cacheKey, assetPath);
		return assetPath;
	}

	public static class FontKey {
		public final String family;
		public final int style;

		public FontKey(String family, int style) {
			this.family = family;
			this.style = style;
		}

		@Override
		public boolean equals(Object o) {
			if (o == null) return false;
			if (FontKey.class != o.getClass()) return false;

			final FontKey other = (FontKey) o;
			return Objects.equal(this.family, other.family) && this.style == other.style;
		}

		@Override
		public int hashCode() {
			// Hashes the same two fields that equals compares, so equal keys land in the same
			// bucket.
			return Arrays.hashCode(new Object[] { family, style });
		}
	}
}
