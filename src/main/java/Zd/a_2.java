/*
 * Wraps a source so that each successful read is also copied to a second buffer, and the stream's
 * end or failure is reported at most once. Flag t marks the outcome as settled. An IOException
 * from the upstream read calls hook v. End of stream closes resource w. close calls v only if
 * neither happened and Util.i returns false.
 */
package Zd;

import T.j_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ne.B_2;
import ne.I_2;
import ne.K_2;
import ne.l_2;

import Yd.Util;

public final class a_2 implements I_2 {
    public boolean t;
    public final j_2 v;
    public final B_2 w;
    public final l_2 u;

    public a_2(l_2 source, j_2 onError, B_2 resource) {
        this.u = source;
        this.v = onError;
        this.w = resource;
    }

    @Override
    public final void close() throws IOException {
        if (!this.t && !Util.i(this, TimeUnit.MILLISECONDS)) {
            this.t = true;
            this.v.a();
        }
        this.u.close();
    }

    @Override
    public final K_2 timeout() {
        return this.u.timeout();
    }

    @Override
    public final long B(ne.j_2 sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long bytesRead;
        try {
            bytesRead = this.u.B(sink, byteCount);
        } catch (IOException e) {
            if (!this.t) {
                this.t = true;
                this.v.a();
            }
            throw e;
        }
        B_2 resource = this.w;
        if (bytesRead != -1) {
            // The copy starts bytesRead before sink.u: with sink.u at 100 after a 30-byte read, it
            // covers offsets 70 to 99 into resource.u before resource.b() runs.
            sink.g(resource.u, sink.u - bytesRead, bytesRead);
            resource.b();
            return bytesRead;
        }
        if (this.t) {
            return -1L;
        }
        this.t = true;
        resource.close();
        return -1L;
    }
}
