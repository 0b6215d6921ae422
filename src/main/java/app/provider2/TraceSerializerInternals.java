/*
 * One kind-and-target pair serves several unrelated roles: each method casts target to what its
 * role needs. buildProto turns a Firebase Performance Trace into a TraceProto and recurses into
 * its subtraces. recycle clears a ResultCode and returns it to an ArrayDeque pool. get loads an
 * emoji thumbnail cache and returns it, and toString adds the fragment for kind 5. The no-argument
 * constructor makes a pool holder; the two-argument one stores any kind and target.
 */
package app.provider2;

import app.emoji.EmojiMetadataHolder;
import app.graphics.ImageCache;
import loader.BitmapLoader;
import app.net.ResultCode;
import app.sylelin.util.ValueSupplier;
import app.proto.SessionProto;
import app.proto.TraceProto;
import app.proto.TraceProtoBuilder;
import app.text.CharArrayHolder;
import app.ui.ResultListener;
import app.ui.ScreenFragment;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The roles of TraceSerializer that hold library internals the build does not have (Firebase
 * Performance's trace-to-proto conversion, a result-code pool, emoji metadata and a fragment's
 * description). Nothing in the app uses them; they stay out of the build (tools/left-out.txt).
 */
public final class TraceSerializerInternals implements ValueSupplier, ResultListener {
    /**
     * Only toString reads this; buildProto, recycle and get cast target without consulting it.
     */
    public final int kind;
    /**
     * Holds a Trace for buildProto, an ArrayDeque pool for recycle, an EmojiMetadataHolder for
     * get, or a ScreenFragment for kind 5 in toString. A target of another type throws
     * ClassCastException in the method that casts it.
     */
    public final Object target;

    public TraceProto buildProto() {
        TraceProtoBuilder traceProtoBuilder = TraceProto.newBuilder();
        traceProtoBuilder.setStartTimeUs(((Trace) this.target).w);
        traceProtoBuilder.setName(((Trace) this.target).D.t);
        Trace trace = (Trace) this.target;
        traceProtoBuilder.setDurationUs(trace.D.b(trace.E));
        for (Counter counter : ((Trace) this.target).x.values()) {
            traceProtoBuilder.putCounter(counter.u.get(), counter.t);
        }
        ArrayList<Trace> arrayList = ((Trace) this.target).A;
        // Each subtrace is converted by a fresh kind-3 instance through this same method, so the
        // whole subtrace tree is nested into the proto.
        if (!arrayList.isEmpty()) {
            Iterator<Trace> it = arrayList.iterator();
            while (it.hasNext()) {
                traceProtoBuilder.addSubtrace(new TraceSerializerInternals(3,it.next()).buildProto());
            }
        }
        Map<String, String> attributes = ((Trace) this.target).getAttributes();
        // copyOnWrite has to precede writing into the builder's instance directly, so that a
        // message the builder already shared is not changed.
        traceProtoBuilder.copyOnWrite();
        TraceProto.getAttributesMap((TraceProto) traceProtoBuilder.instance).putAll(attributes);
        Trace trace2 = (Trace) this.target;
        List unmodifiableList;
        // The sessions are copied under the list's own lock and null entries are dropped, so a
        // concurrent change cannot disturb the loop.
        synchronized (trace2.z) {
            ArrayList arrayList2 = new ArrayList();
            for (PerfSession perfSession : trace2.z) {
                if (perfSession != null) {
                    arrayList2.add(perfSession);
                }
            }
            unmodifiableList = Collections.unmodifiableList(arrayList2);
        }
        // A null array adds no sessions; otherwise all of them are appended in order.
        SessionProto[] sessions = PerfSession.b(unmodifiableList);
        if (sessions != null) {
            List asList = Arrays.asList(sessions);
            traceProtoBuilder.copyOnWrite();
            TraceProto.addAllSessions((TraceProto) traceProtoBuilder.instance, asList);
        }
        return (TraceProto) traceProtoBuilder.build();
    }

    /**
     * Clearing data and error first means a reused ResultCode carries nothing from its last use.
     * ArrayDeque grows as needed, so offer never refuses it.
     */
    public synchronized void recycle(ResultCode resultCode) {
        resultCode.data= null;
        resultCode.error=null;
        ((ArrayDeque) this.target).offer(resultCode);
    }

    @Override
    public Object get() {
        // The holder's thumbnail cache is passed to BitmapLoader.load and then returned as the
        // supplied value.
        ImageCache imageCache = (ImageCache) ((EmojiMetadataHolder) this.target).thumbnailCache;
        BitmapLoader.load(imageCache);
        return imageCache;
    }

    @Override
    public String toString() {
        // Kind 5 appends the fragment's own toString; every other kind gives Object's default
        // form.
        switch(this.kind){
            case 5:{
                return super.toString() + "{fragment=" + ((ScreenFragment) this.target) + "}";
            }
            default:{
                return super.toString();
            }
        }
    }

    /**
     * Pool holder: kind 4 with an empty ArrayDeque, which grows on the first offer.
     */
    public TraceSerializerInternals(){
        this.kind=4;
        char[] chars = CharArrayHolder.chars;
        this.target=new ArrayDeque(0);
    }

    /**
     * Kind and target are stored as given, with no check that they suit each other.
     */
    public TraceSerializerInternals(int kind, Object target){
        this.kind=kind;
        this.target=target;
    }
}
