// Stand-in for the obfuscated name e.g_2 (RxJava 1 rx.Observable under a second ProGuard mapping):
// a thin rx.Observable subclass whose short members hand on to the real operators.
package e;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class g_2<T> extends Observable<T> {

    protected g_2(OnSubscribe<T> f) {
        super(f);
    }

    /** just(value) */
    public static <T> g_2<T> cz(T value) {
        return new g_2<T>(Observable.just(value)::unsafeSubscribe);
    }

    /** observeOn(scheduler) */
    public g_2<T> d(Scheduler scheduler) {
        return new g_2<T>(observeOn(scheduler)::unsafeSubscribe);
    }

    /** map(func) */
    public <R> g_2<R> x(Func1<? super T, ? extends R> func) {
        return new g_2<R>(map(func)::unsafeSubscribe);
    }
}
