/*
 * Spreads text out by putting a no-break space between each pair of characters and scaling the
 * width of those spaces with a ScaleXSpan, while getText keeps returning the unspaced text.
 */
package com.elvidor.fashion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import app.gallery.Styleable;

import dk.brivafen.widget.TextView;

public class LetterSpacingTextView extends TextView {
  public float letterSpacing;
  public CharSequence text;

  public LetterSpacingTextView(Context context) {
    super(context);
  }

  public LetterSpacingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(context, attrs);
  }

  public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyAttributes(context, attrs);
  }

  public final void applyAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, Styleable.LetterSpacingTextView);
    // The factor defaults to 0.5 when the attribute is missing, and setText then runs again on the
    // stored text so the spacing just read is applied. The one-argument constructor skips this,
    // leaving spacing at 0.
    letterSpacing = a.getFloat(0, 0.5f);
    a.recycle();
    setText(text);
  }

  @Override
  public CharSequence getText() {
    return text;
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    // null is taken as empty text, as a plain TextView takes it.
    this.text = text == null ? "" : text;
    // A factor of 0 or less shows the text unchanged. Otherwise "FOX" becomes F, space, O, space,
    // X, of length 5, with spans at indices 1 and 3, the odd positions where the spaces land.
    if (letterSpacing > 0) {
      StringBuilder builder = new StringBuilder();
      for (int index = 0; index < this.text.length();) {
        builder.append(this.text.charAt(index++));
        if (index < this.text.length())
          builder.append("\u00A0");
      }
      SpannableString finalText = new SpannableString(builder.toString());
      int textLength = builder.toString().length();
      if (textLength > 1) {
        for (int i = 1; i < builder.toString().length(); i += 2)
          finalText.setSpan(new ScaleXSpan(letterSpacing), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      super.setText(finalText, TextView.BufferType.SPANNABLE);
    } else
      super.setText(this.text, TextView.BufferType.SPANNABLE);
  }
}
