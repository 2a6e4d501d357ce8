/*
 * Carries one int through Android's view state saving and restoring. The int is stored in the
 * parcel after the state that the base class writes, and the parcel constructor and writeToParcel
 * must keep that same order.
 */
package com.hannesdorfmann.mosby.mvp.delegate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class MosbySavedState extends View.BaseSavedState {

  private int value = 0;

  protected MosbySavedState(Parcel in) {
    super(in);
    // This reads the int after super(in) has consumed the base state, which matches the order that
    // writeToParcel writes.
    this.value = in.readInt();
  }

  public MosbySavedState(Parcelable superState) {
    super(superState);
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(this.value);
  }

  // Needed to create Parcels
  public static final Parcelable.Creator<MosbySavedState> CREATOR = new Parcelable.Creator<MosbySavedState>() {
    public MosbySavedState createFromParcel(Parcel in) {
      return new MosbySavedState(in);
    }

    public MosbySavedState[] newArray(int size) {
      return new MosbySavedState[size];
    }
  };

  // Getters and Setters
  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
  }
}
