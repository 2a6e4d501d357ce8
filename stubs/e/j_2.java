// Stand-in for the obfuscated name e.j_2: RxJava 1 rx.Subscriber under its ProGuard name.
package e;

import rx.Subscriber;

public abstract class j_2<T> extends Subscriber<T> {
}
