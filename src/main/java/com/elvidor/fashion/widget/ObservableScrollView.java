/*
 * Passes each vertical scroll change on as a delta, using the object from setCallbacks as a
 * BaseFragment that stores the last top offset in its pendingScroll field.
 */
package com.elvidor.fashion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.gallery.BaseFragment;

public class ObservableScrollView extends ScrollView {
  public ScrollCallbacks callbacks;

  public ObservableScrollView(Context context) {
    super(context);
  }

  public ObservableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setCallbacks(ScrollCallbacks scrollCallbacks) {
    callbacks = scrollCallbacks;
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (callbacks != null) {
      BaseFragment fragment = (BaseFragment) callbacks;
      // The delta is the previous offset minus the new one, e.g. 100 then 130 gives -30, so a
      // growing offset reports negative values; nothing is sent if the fragment has no callbacks.
      int delta = fragment.pendingScroll - t;
      fragment.pendingScroll = t;
      if (fragment.callbacks != null)
        fragment.callbacks.onScrollOffset(delta);
    }
  }

  @Override
  public int computeVerticalScrollRange() {
    return super.computeVerticalScrollRange();
  }

  public interface ScrollCallbacks {  }

}
