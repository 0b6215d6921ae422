/*
 * Source wrapper that gives back its entry's reader count when closed. Flag u lets only the first
 * close decrement entry.h, under the cache lock. When h reaches zero with entry.f set, the entry
 * goes to cache.J.
 */
package Zd;

import java.io.IOException;

import ne.q_2;

public final class c_2 extends q_2 {
    public boolean u;
    public final DiskLruCache v;
    public final d_2 w;

    @Override
    public final void close() throws IOException {
        super.close();
        if (this.u) {
            return;
        }
        this.u = true;
        DiskLruCache cache = this.v;
        d_2 entry = this.w;
        synchronized (cache) {
            int lockCount = entry.h - 1;
            entry.h = lockCount;
            if (lockCount == 0 && entry.f) {
                cache.J(entry);
            }
        }
    }

    public c_2(ne.d_2 delegate, DiskLruCache cache, d_2 entry) {
        super(delegate);
        this.v = cache;
        this.w = entry;
    }
}
