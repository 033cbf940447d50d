/*
 * Public forwarders: lazy passes the initializer, and lazyWithMode the mode and initializer,
 * straight to LazyCore, returning its raw Lazy.
 */
package support.lang;

import kotlin.jvm.functions.Function0;

public final class LazyKt extends LazyBase {
    public static Lazy lazyWithMode(LazyThreadSafetyMode lazyThreadSafetyMode, Function0 initializer) {
        return LazyCore.lazyWithMode(lazyThreadSafetyMode, initializer);
    }

    public static Lazy lazy(Function0 initializer) {
        return LazyCore.lazy(initializer);
    }
}
