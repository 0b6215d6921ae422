/*
 * Snapshot of one cache entry: its key, the sequence number u copied from the entry, and the list
 * of sources opened for its files. close hands every source in v to Util.d, in list order.
 */
package Zd;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;

import ne.I_2;

import Yd.Util;

public final class e_2 implements Closeable {
    public final DiskLruCache w;
    public final String key;
    public final long u;
    public final ArrayList v;

    public e_2(DiskLruCache cache, String key, long sequenceNumber, ArrayList sources, long[] lengths) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(lengths, "lengths");
        this.w = cache;
        this.key = key;
        this.u = sequenceNumber;
        this.v = sources;
    }

    @Override
    public final void close() {
        Iterator it = this.v.iterator();
        while (it.hasNext()) {
            Util.d((I_2) it.next());
        }
    }
}
