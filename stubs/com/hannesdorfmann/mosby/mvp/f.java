// Stand-in for the obfuscated name com.hannesdorfmann.mosby.mvp.f: Mosby 2's MvpPresenter.
package com.hannesdorfmann.mosby.mvp;

public interface f<V extends MvpView> extends MvpPresenter<V> {
}
