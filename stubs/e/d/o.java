// Stand-in for the obfuscated name e.d.o: RxJava 1 rx.functions.Func1 under its ProGuard name.
package e.d;

import rx.functions.Func1;

public interface o<T, R> extends Func1<T, R> {
}
