/*
 * Holds the coroutine dispatcher taken from Fd.d_2.v, which is checked once for null at
 * construction and never changed.
 */
package app.validation2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import yd.I_2;

public final class DefaultDispatcherHolder {
    public final CoroutineDispatcher dispatcher;

    public DefaultDispatcherHolder() {
        Fd.e_2 defaultDispatcher = I_2.a;
        Fd.d_2 ioDispatcher = Fd.d_2.v;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        this.dispatcher = ioDispatcher;
    }
}
