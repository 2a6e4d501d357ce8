// Stand-in for the obfuscated name com.bumptech.glide.h.b.f: Glide 4's request.transition.Transition.
package com.bumptech.glide.h.b;

import com.bumptech.glide.request.transition.Transition;

public interface f<R> extends Transition<R> {
}
