package app.order;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

/**
 * An ordering chosen by kind: 24 orders the entries of the reactions cache (sylelin id to
 * subscription number) by subscription number, oldest subscription first.
 */
public final class ForumOrder implements Comparator {
    public final int kind;

    public ForumOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 24:
                return ComparisonsKt.compareValues((Long) ((Map.Entry) a).getValue(), (Long) ((Map.Entry) b).getValue());
            default:
                throw new IllegalArgumentException("ForumOrder kind " + this.kind);
        }
    }
}
