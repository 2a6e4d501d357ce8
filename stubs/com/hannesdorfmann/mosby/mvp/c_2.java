// Stand-in for the obfuscated name com.hannesdorfmann.mosby.mvp.c_2: Mosby 2's MvpBasePresenter;
// ld()/le() hand on to getView()/isViewAttached().
package com.hannesdorfmann.mosby.mvp;

public class c_2<V extends MvpView> extends MvpBasePresenter<V> implements f<V> {

    /** getView() */
    public V ld() {
        return getView();
    }

    /** isViewAttached() */
    public boolean le() {
        return isViewAttached();
    }
}
