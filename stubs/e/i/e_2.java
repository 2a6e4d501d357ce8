// Stand-in for the obfuscated name e.i.e_2: RxJava 1 rx.schedulers.Schedulers; hands on to it.
package e.i;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class e_2 {

    private e_2() {
    }

    /** Schedulers.newThread() */
    public static Scheduler Rn() {
        return Schedulers.newThread();
    }

    /** Schedulers.io() */
    public static Scheduler Rp() {
        return Schedulers.io();
    }
}
