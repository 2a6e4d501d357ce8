// Stand-in for the obfuscated name com.xujiaji.happybubble.b_2: HappyBubble's BubbleDialog (see the
// BubbleDialog stand-in beside it).
package com.xujiaji.happybubble;

import android.content.Context;

public class b_2 extends BubbleDialog {

    public b_2(Context context) {
        super(context);
    }
}
