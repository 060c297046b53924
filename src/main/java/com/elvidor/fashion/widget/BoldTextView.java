/*
 * Draws its text bold while a touch is held and puts back the earlier typeface when the touch ends
 * or is cancelled.
 */
package com.elvidor.fashion.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BoldTextView extends LetterSpacingTextView {
  public Typeface normalTypeface;

  public BoldTextView(Context context) {
    super(context);
  }

  public BoldTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BoldTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean default_ = super.onTouchEvent(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // The current typeface is saved first so release can restore it, and returning true on
        // down keeps the later up or cancel events coming to this view.
        normalTypeface = getTypeface();
        setTypeface(normalTypeface, Typeface.BOLD);
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        setTypeface(normalTypeface);
    }
    return default_;
  }
}
