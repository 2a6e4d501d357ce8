// Stand-in for the obfuscated name com.flyco.tablayout.a.b_2: FlycoTabLayout's
// listener.OnTabSelectListener; bp/bq receive onTabSelect/onTabReselect.
package com.flyco.tablayout.a;

import com.flyco.tablayout.listener.OnTabSelectListener;

public interface b_2 extends OnTabSelectListener {

    /** onTabSelect(position) */
    void bp(int position);

    /** onTabReselect(position) */
    void bq(int position);

    @Override
    default void onTabSelect(int position) {
        bp(position);
    }

    @Override
    default void onTabReselect(int position) {
        bq(position);
    }
}
