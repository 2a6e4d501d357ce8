// Stand-in for the obfuscated name e.i.c_2: RxJava 1 rx.schedulers.Schedulers under a second
// ProGuard mapping; hands on to it.
package e.i;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class c_2 {

    private c_2() {
    }

    /** Schedulers.io() */
    public static Scheduler ady() {
        return Schedulers.io();
    }
}
