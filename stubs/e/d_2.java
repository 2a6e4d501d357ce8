// Stand-in for the obfuscated name e.d_2 (RxJava 1 rx.Observable): a thin rx.Observable subclass
// (through e.g_2, the other name of the same class) whose short members hand on to the real operators.
package e;

import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class d_2<T> extends g_2<T> {

    protected d_2(OnSubscribe<T> f) {
        super(f);
    }

    private static <R> d_2<R> of(Observable<R> source) {
        return new d_2<R>(source::unsafeSubscribe);
    }

    /** just(value) */
    public static <T> d_2<T> bL(T value) {
        return of(Observable.just(value));
    }

    /** from(iterable) */
    public static <T> d_2<T> E(Iterable<? extends T> items) {
        return of(Observable.<T>from(items));
    }

    /** subscribeOn(scheduler) */
    public d_2<T> g(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** observeOn(scheduler) */
    @Override
    public d_2<T> d(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** map(func) */
    public <R> d_2<R> w(Func1<? super T, ? extends R> func) {
        return of(map(func));
    }

    /** flatMap(func) */
    public <R> d_2<R> s(Func1<? super T, ? extends Observable<? extends R>> func) {
        return of(flatMap(func));
    }

    /** toList() */
    public d_2<List<T>> Om() {
        return of(toList());
    }

    /** subscribe(subscriber) */
    public Subscription c(Subscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }
}
