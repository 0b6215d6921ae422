/*
 * Adapts a one-argument callback into a two-argument function of a list and a SylelinEntity; mode
 * 0 forwards only the list's first element, and any other mode forwards the whole list.
 */
package app.sylelin.load;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.profile.model.SylelinEntity;

import java.util.List;

public final class MergedListInvoker implements Function2 {

    public final int mode;
    public final Function1 updateResult;

    public MergedListInvoker(int mode, Function1 updateResult) {
        this.mode = mode;
        this.updateResult = updateResult;
    }

    @Override
    public final Object invoke(Object list, Object sylelin) {
        switch (this.mode) {
            case 0:
                // Passes only the first merged entry on
                List mergedList = (List) list;
                // The sylelin argument is unused in both modes.
                SylelinEntity it = (SylelinEntity) sylelin;
                Function1 transform = this.updateResult;
                Intrinsics.checkNotNullParameter(transform, "$updateResult");
                Intrinsics.checkNotNullParameter(mergedList, "mergedList");
                // get(0) throws IndexOutOfBoundsException on an empty merged list, so this mode
                // requires at least one entry.
                return transform.invoke(mergedList.get(0));
            default:
                List mergedList2 = (List) list;
                SylelinEntity it2 = (SylelinEntity) sylelin;
                Function1 updateResult = this.updateResult;
                Intrinsics.checkNotNullParameter(updateResult, "$updateResult");
                Intrinsics.checkNotNullParameter(mergedList2, "mergedList");
                // Forwards the list object itself, and the callback's return value becomes this
                // invoker's result.
                return updateResult.invoke(mergedList2);
        }
    }
}
