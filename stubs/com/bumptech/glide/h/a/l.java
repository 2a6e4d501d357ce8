// Stand-in for the obfuscated name com.bumptech.glide.h.a.l: Glide 4's request.target.SimpleTarget;
// a(..) receives onResourceReady, i(..) is onLoadFailed.
package com.bumptech.glide.h.a;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.h.b.f;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class l<Z> extends SimpleTarget<Z> {

    /** onResourceReady(resource, transition) */
    public abstract void a(Z resource, f<? super Z> transition);

    /** onLoadFailed(errorDrawable) */
    public void i(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        a(resource, transition == null ? null : wrap(transition));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        i(errorDrawable);
    }

    private static <R> f<R> wrap(final Transition<R> transition) {
        return new f<R>() {
            @Override
            public boolean transition(R current, ViewAdapter adapter) {
                return transition.transition(current, adapter);
            }
        };
    }
}
