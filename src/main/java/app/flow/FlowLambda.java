package app.flow;

import kotlin.jvm.functions.Function2;

/**
 * The merge step of SylelinLoader.load (kind 7): a sylelin list loaded without an anchor is the
 * result itself, so the merged list is returned as it is and the anchor (always null) is dropped.
 */
public final class FlowLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public FlowLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object mergedList, Object anchor) {
        return mergedList;
    }
}
