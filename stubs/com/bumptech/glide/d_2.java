// Stand-in for the obfuscated name com.bumptech.glide.d_2: Glide 4's Glide (the with(..) entry points).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class d_2 {

    private d_2() {
    }

    /** Glide.with(context) */
    public static RequestManager W(Context context) {
        return Glide.with(context);
    }

    /** Glide.with(activity) */
    public static RequestManager a(Activity activity) {
        return Glide.with(activity);
    }
}
