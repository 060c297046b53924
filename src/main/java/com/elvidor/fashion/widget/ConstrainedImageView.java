/*
 * Resizes an image view so its content area keeps a width-to-height ratio, computing whichever
 * side the parent does not fix; a ratio of 0 leaves the normal measurement unchanged.
 */
package com.elvidor.fashion.widget;

import android.support.v7.widget.AppCompatImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.gallery.Styleable;

public class ConstrainedImageView extends AppCompatImageView {
  public double aspectRatioValue = 0.0;

  public ConstrainedImageView(Context context) {
    super(context);
  }

  public ConstrainedImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ConstrainedImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleable.ConstrainedImageView, defStyle, 0);
    try {
      // Attribute index 0 gives the ratio; without it, and in the one-argument constructor, the
      // ratio stays 0.
      aspectRatioValue = a.getFloat(0, 0f);
    } finally {
      a.recycle();
    }
  }

  public double getAspectRatio() {
    return aspectRatioValue;
  }

  public void setAspectRatio(double aspectRatio) {
    // Negative ratios are stored as their absolute value, and layout is requested only when the
    // value changes.
    aspectRatio = Math.abs(aspectRatio);
    if (aspectRatio != aspectRatioValue) {
      aspectRatioValue = aspectRatio;
      requestLayout();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    double aspectRatio = getAspectRatio();
    if (aspectRatio == 0.0) {
      return;
    }
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int catPx = getPaddingLeft() + getPaddingRight();
    int catPy = getPaddingTop() + getPaddingBottom();

    // Padding is left out of the ratio: width 220 with 10 px left and right padding and ratio 2.0
    // gives a content height of 100 plus vertical padding. If both sides are exact, the superclass
    // size is kept.
    if (heightMode != MeasureSpec.EXACTLY) {
      int width = getMeasuredWidth();
      double childHeight = Math.max(0, width - catPx) / aspectRatio;
      setMeasuredDimension(width, (int) Math.round(childHeight) + catPy);
    } else if (widthMode != MeasureSpec.EXACTLY) {
      int height = getMeasuredHeight();
      double childWidth = Math.max(0, height - catPy) * aspectRatio;
      setMeasuredDimension((int) Math.round(childWidth) + catPx, height);
    }
  }

}
