/*
 * Background task whose a() does one of four jobs chosen by taskId e, casting target f to the type
 * that job needs. Job 0 maintains a DiskLruCache, 1 invokes a j_2, and 2 evicts idle pooled
 * connections. Any other id writes on an ee.n_2 connection. Every job except 2 returns -1. Both
 * constructors do the same work, with name and target in swapped order.
 */
package Zd;

import F4.J_2;

import be.k;

import ee.j_2;
import ee.n_2;

import kotlin.jvm.internal.Intrinsics;

import Yd.Util;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class f_2 extends ae.a_2 {
    public final Object f;
    public final int e;

    public f_2(Object target, String name, int taskId) {
        super(name, true);
        this.e = taskId;
        this.f = target;
    }

    /**
     * Scans the pool to count busy and idle connections and find the longest idle one. It then
     * returns the System.nanoTime wait until that connection reaches keepAlive, or evicts it and
     * returns 0.
     */
    private final long b() {
        J_2 pool = (J_2) this.f;
        long now = System.nanoTime();
        k longestIdleConnection = null;
        int inUseCount = 0;
        long longestIdleDuration = Long.MIN_VALUE;
        int idleCount = 0;
        for (k connection : (ConcurrentLinkedQueue<k>) pool.x) {
            Intrinsics.checkNotNullExpressionValue(connection, "connection");
            synchronized (connection) {
                if (pool.b(connection, now) > 0) {
                    inUseCount++;
                } else {
                    idleCount++;
                    long idleDuration = now - connection.q;
                    if (idleDuration > longestIdleDuration) {
                        longestIdleConnection = connection;
                        longestIdleDuration = idleDuration;
                    }
                }
            }
        }
        long keepAlive = pool.u;
        // With keepAlive 300 and a longest idle of 120, this returns 180. With only busy
        // connections it returns keepAlive, and with none it returns -1. A sixth idle connection
        // forces eviction even when all are fresh.
        if (longestIdleDuration < keepAlive && idleCount <= 5) {
            if (idleCount > 0) {
                return keepAlive - longestIdleDuration;
            }
            if (inUseCount > 0) {
                return keepAlive;
            }
            return -1L;
        }
        Intrinsics.checkNotNull(longestIdleConnection);
        synchronized (longestIdleConnection) {
            if (!longestIdleConnection.p.isEmpty()) {
                return 0L;
            }
            // q + longestIdleDuration equals now only if q kept its scanned value. So this, with
            // the empty p check, confirms that nothing claimed the connection since the scan;
            // otherwise it returns 0 to rescan.
            if (longestIdleConnection.q + longestIdleDuration != now) {
                return 0L;
            }
            longestIdleConnection.j = true;
            ((ConcurrentLinkedQueue) pool.x).remove(longestIdleConnection);
        }
        Socket socket = longestIdleConnection.d;
        Intrinsics.checkNotNull(socket);
        Util.e(socket);
        if (((ConcurrentLinkedQueue) pool.x).isEmpty()) {
            ((ae.b_2) pool.v).a();
        }
        return 0L;
    }

    @Override
    public final long a() {
        switch (this.e) {
            case 0:
                DiskLruCache cache = (DiskLruCache) this.f;
                synchronized (cache) {
                    // Failures of K and of the o/I step become flags G and H instead of
                    // exceptions, so this path still returns -1.
                    if (!cache.E || cache.F) {
                        return -1L;
                    }
                    try {
                        cache.K();
                    } catch (IOException e) {
                        cache.G = true;
                    }
                    try {
                        if (cache.o()) {
                            cache.I();
                            cache.B = 0;
                        }
                    } catch (IOException e) {
                        cache.H = true;
                        cache.z = ne.b_2.b(new ne.f_2());
                    }
                    return -1L;
                }
            case 1:
                ((j_2) this.f).invoke();
                return -1L;
            case 2:
                return b();
            default:
                n_2 connection = (n_2) this.f;
                connection.getClass();
                try {
                    connection.P.o(2, 0, false);
                    return -1L;
                } catch (IOException e) {
                    connection.b(2, 2, e);
                    return -1L;
                }
        }
    }

    public f_2(String name, Object target, int taskId) {
        super(name, true);
        this.e = taskId;
        this.f = target;
    }
}
