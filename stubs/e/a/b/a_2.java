// Stand-in for the obfuscated name e.a.b.a_2: RxAndroid 1 rx.android.schedulers.AndroidSchedulers.
package e.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {

    private a_2() {
    }

    /** AndroidSchedulers.mainThread() */
    public static Scheduler Oz() {
        return AndroidSchedulers.mainThread();
    }
}
