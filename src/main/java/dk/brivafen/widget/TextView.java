package dk.brivafen.widget;

import android.support.v7.widget.AppCompatTextView;

import android.content.Context;
import android.util.AttributeSet;

import app.font.FontApplier;

/**
 * Loads a custom font from assets/fonts/ into the TextView, if a typeface
 * is specified in the view's GPTextView attributes.
 * <p>
 *     The typeface family name and the requested style are resolved by a search
 *     heuristic to one of the available .ttf or .otf files in assets/fonts/.
 * </p>
 */
public class TextView extends AppCompatTextView {
	@SuppressWarnings("unused")
	public TextView(Context context) {
		super(context);
	}

	public TextView(Context context, AttributeSet attrs) {
		// Uses textViewStyle as the default so theme styles apply. The font is applied once, in
		// the three-argument constructor.
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Runs after super so the view's own setup comes first and the typeface set here stays.
		FontApplier.apply(this, attrs, defStyleAttr);
	}
}
