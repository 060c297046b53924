package app.gallery;

import com.elvidor.fashion.R;

/**
 * The widgets' attribute arrays, as aapt builds them from res/values/attrs.xml (sorted by attribute
 * id, which is the index order their readers use).
 */
public final class Styleable {
    /** textStyle, typeface */
    public static final int[] GPTextView = R.styleable.GPTextView;
    /** colour, height, width */
    public static final int[] CategoryIndicator = R.styleable.CategoryIndicator;
    /** aspectRatio */
    public static final int[] ConstrainedImageView = R.styleable.ConstrainedImageView;
    /** letterSpacing */
    public static final int[] LetterSpacingTextView = R.styleable.LetterSpacingTextView;
}
