// Stand-in for the obfuscated name com.hannesdorfmann.mosby.mvp.d_2: Mosby 2's MvpFragment.
package com.hannesdorfmann.mosby.mvp;

public abstract class d_2<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {
}
