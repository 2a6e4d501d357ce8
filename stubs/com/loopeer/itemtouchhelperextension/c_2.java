// Stand-in for the obfuscated name com.loopeer.itemtouchhelperextension.c_2: ItemTouchHelperExtension
// itself, as the adapters hold it; sP() is closeOpened().
package com.loopeer.itemtouchhelperextension;

public interface c_2 {

    /** closeOpened() */
    void sP();
}
