/*
 * Per-key cache entry that names its files and opens read snapshots of them. The constructor fixes
 * two clean files and two .tmp files in directory cache.t. a() opens both clean files into an e_2
 * snapshot. Unless cache.D is set, it wraps each file in a c_2 and adds one to h for each, so h
 * counts the readers still open. Flags e and f and editor g decide whether a snapshot may be
 * served at all.
 */
package Zd;

import F4.S_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import ne.I_2;

import Yd.Util;

public final class d_2 {
    public final ArrayList c;
    public final DiskLruCache j;
    public S_2 g;
    public final ArrayList d;
    public boolean e;
    public final long[] lengths = new long[2];
    public final String key;
    public int h;
    public long i;
    public boolean f;

    public d_2(DiskLruCache cache, String key) {
        this.j = cache;
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        cache.getClass();
        this.c = new ArrayList();
        this.d = new ArrayList();
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        // For key "abc" this yields abc.0 and abc.0.tmp, then abc.1 and abc.1.tmp; setLength trims
        // the builder back to "abc." before the next index.
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.c.add(new File(cache.t, sb.toString()));
            sb.append(".tmp");
            this.d.add(new File(cache.t, sb.toString()));
            sb.setLength(length);
        }
    }

    public final e_2 a() {
        DiskLruCache cache = this.j;
        byte[] emptyBytes = Util.a;
        if (!this.e) {
            return null;
        }
        if (!cache.D && (this.g != null || this.f)) {
            return null;
        }
        ArrayList sources = new ArrayList();
        long[] lengths = (long[]) this.lengths.clone();
        int i = 0;
        try {
            while (i < 2) {
                File file = (File) this.c.get(i);
                Intrinsics.checkNotNullParameter(file, "file");
                ne.d_2 fileSource = ne.b_2.h(file);
                Object source = fileSource;
                if (!cache.D) {
                    // h grows before each wrapper exists, one step per opened file, so a later c_2
                    // close has a matching count to take back.
                    this.h++;
                    source = new c_2(fileSource, cache, this);
                }
                sources.add(source);
                i++;
            }
            return new e_2(this.j, this.key, this.i, sources, lengths);
        } catch (FileNotFoundException e) {
            Iterator it = sources.iterator();
            while (it.hasNext()) {
                Util.d((I_2) it.next());
            }
            try {
                cache.J(this);
                return null;
            } catch (IOException ignored) {
                return null;
            }
        }
    }
}
