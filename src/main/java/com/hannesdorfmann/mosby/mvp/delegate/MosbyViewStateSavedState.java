/*
 * Extends the int-carrying saved state with a restorable view state, so a view can keep that state
 * across Android's save and restore cycle. The parcel holds the base state first, then the int,
 * then the view state. Both writeToParcel and the parcel constructor rely on that order.
 */
package com.hannesdorfmann.mosby.mvp.delegate;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

public class MosbyViewStateSavedState extends MosbySavedState {

  public MosbyViewStateSavedState(Parcelable superState) {
    super(superState);
  }

  private RestorableParcelableViewState viewState;

  protected MosbyViewStateSavedState(Parcel in) {
    super(in);
    // This uses the view state class's loader so the concrete parcelable subclass can be found. A
    // null written on save comes back as null.
    this.viewState = in.readParcelable(RestorableParcelableViewState.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeParcelable(viewState, flags);
  }

  // Needed to create Parcels
  public static final Creator<MosbyViewStateSavedState> CREATOR =
      new Creator<MosbyViewStateSavedState>() {
        public MosbyViewStateSavedState createFromParcel(Parcel in) {
          return new MosbyViewStateSavedState(in);
        }

        public MosbyViewStateSavedState[] newArray(int size) {
          return new MosbyViewStateSavedState[size];
        }
      };

  /**
   * Get the view state to be saved
   */
  public RestorableParcelableViewState getViewState() {
    return viewState;
  }

  /**
   * Set the view state to be saved
   */
  public void setViewState(RestorableParcelableViewState viewState) {
    this.viewState = viewState;
  }
}
