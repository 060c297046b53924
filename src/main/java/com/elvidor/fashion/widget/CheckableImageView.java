/*
 * An image view that holds a checked state, flips it on each click, shows it through the
 * state_checked drawable state and keeps it across instance-state saving. Changes go to one
 * optional OnCheckedChangeListener, and SavedState carries the flag in a parcel after the
 * superclass state.
 */
package com.elvidor.fashion.widget;

import android.support.v7.widget.AppCompatImageView;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class CheckableImageView extends AppCompatImageView implements Checkable {
  public static final int[] CHECKED_STATE_SET = {
      android.R.attr.state_checked
  };

  public boolean checked;
  /**
   * True while the listener runs, so a listener that calls setChecked again changes the state
   * without being notified a second time.
   */
  public boolean notifyingListener;
  public OnCheckedChangeListener onCheckedChangeListener;

  public CheckableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * @return The callback to be invoked when this CheckableImageView checked-state is changed.
   */
  public OnCheckedChangeListener getOnCheckedChangeListener() {
    return onCheckedChangeListener;
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is asked for so that mergeDrawableStates has room for the checked state.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (isChecked())
      mergeDrawableStates(drawableState, CHECKED_STATE_SET);
    return drawableState;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    // Restoring goes through setChecked, so the listener hears of it when the restored value
    // differs from the current one.
    setChecked(ss.checked);
    requestLayout();
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    SavedState savedState = new SavedState(superState);
    savedState.checked = isChecked();
    return savedState;
  }

  @Override
  public boolean performClick() {
    // The state is flipped before the superclass runs any click listener, so that listener already
    // sees the new value.
    toggle();
    return super.performClick();
  }

  @Override
  public void setChecked(boolean checked) {
    if (this.checked != checked) {
      this.checked = checked;
      // The drawable state is refreshed before the listener runs, even when the call is nested
      // inside a listener.
      refreshDrawableState();
      if (notifyingListener)
        return;
      notifyingListener = true;
      if (onCheckedChangeListener != null)
        onCheckedChangeListener.onCheckedChanged(this, this.checked);
      notifyingListener = false;
    }
  }

  public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
    this.onCheckedChangeListener = onCheckedChangeListener;
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }

  /**
   * Interface definition for a callback to be invoked when the checked state of a
   * CheckableImageView is changed.
   */
  public interface OnCheckedChangeListener {
    void onCheckedChanged(Checkable view, boolean isChecked);
  }

  public static class SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.Creator<SavedState>() {
          public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
          }

          public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
    public boolean checked;

    public SavedState(Parcel in) {
      super(in);
      // Read with readValue and cast, matching the boxed Boolean that writeToParcel writes after
      // the superclass fields.
      checked = (Boolean) in.readValue(null);
    }

    public SavedState(Parcelable superState) {
      super(superState);
    }

    @Override
    public String toString() {
      return "CheckableImageView.SavedState{" + Integer.toHexString(System.identityHashCode(this))
          + " checked=" + checked + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeValue(checked);
    }
  }

}
