// Stand-in for the obfuscated name org.greenrobot.eventbus.c_2: EventBus 3's EventBus.
package org.greenrobot.eventbus;

public final class c_2 {

    private c_2() {
    }

    /** EventBus.getDefault() */
    public static EventBus MD() {
        return EventBus.getDefault();
    }
}
